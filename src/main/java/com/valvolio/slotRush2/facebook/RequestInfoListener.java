/*
 * Shows a long toast describing an incoming app request. It reads a gift message when the request
 * data parses. It shows an error text when parsing fails or only an error arrives. Otherwise it
 * shows a plain notice.
 */
package com.valvolio.slotRush2.facebook;

import android.util.Log;
import android.widget.Toast;

import com.facebook.FacebookRequestError;
import com.facebook.model.GraphObject;

import org.json.JSONException;
import org.json.JSONObject;

class RequestInfoListener implements RequestCallback {
	final FacebookSession owner;
	
RequestInfoListener(FacebookSession owner)
{
this.owner=owner;}

	@Override
	public void onCompleted(GraphObject result, FacebookRequestError error) {
		String message = "Incoming request";
		if (result != null) {
			if (result.getProperty("data") != null) {
				message = "Error getting request info";
				try {
					Log.i("TT", result.getProperty("data").toString());
					// The data property is a JSON string. For
					// {"badge_of_awesomeness":"7","social_karma":"20"} from sender N, the toast
					// reads "N sent you a gift", a blank line, then "Badge: 7 Karma: 20". A
					// JSONException leaves the error text set just above.
					JSONObject jsonObj = new JSONObject((String) result.getProperty("data"));
					String badgeId = jsonObj.getString("badge_of_awesomeness");
					String points = jsonObj.getString("social_karma");
					JSONObject fromInfo = (JSONObject) result.getProperty("from");
					String senderName = fromInfo.getString("name");

					message = senderName + " sent you a gift";
					message = message + "\n\n" + "Badge: " + badgeId + " Karma: " + points;
				} catch (JSONException exception) {

				}
			}
		} else if (error != null) {
			message = "Error getting request info";
		}
		Toast.makeText(owner.game.activity, message, Toast.LENGTH_LONG).show();
	}
}
