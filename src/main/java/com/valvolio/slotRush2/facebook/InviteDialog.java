/*
 * Builds the invite-friends view inside the activity's infoDialog and runs the invite flow. The
 * constructor fills a grid with a FriendPickerAdapter and looks up the select-all box and the send
 * and close buttons. bindListeners wires these to CheckedListener, SendListener and
 * CancelListener. Sending joins the checked ids and calls the server on an InviteRunnable thread,
 * which sets response and statusCode. After a good answer, onInviteSent opens a Facebook requests
 * dialog, and its outcome reaches InviteCallback.
 */
package com.valvolio.slotRush2.facebook;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageButton;

import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.facebook.widget.WebDialog;
import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.social.FriendPickerAdapter;

import java.util.List;

import org.json.JSONObject;

public class InviteDialog {
	
	ResourceManager game;
	
	FriendPickerAdapter friendAdapter;
	
	// Response and status code from server when calling the "inviteFriends" interface.
	JSONObject response;
	int statusCode;
	
	/**
	 * Comma-separated ids of the checked friends, rebuilt by sendInvites and reused by
	 * onInviteSent as the dialog's "to" value.
	 */
	String selectedIds = "";
	
	private CheckBox selectAllBox;
	private Button sendButton;
	private ImageButton closeButton;
	
	public InviteDialog(List<GraphUser> friends) {
		game = ResourceManager.getInstance();
		setupViews(friends);
	}
	
	private void setupViews(List<GraphUser> friends) {
		GridView gridView = (GridView) game.activity.infoDialog.findViewById(R.id.invite_friends_grid);
		friendAdapter = new FriendPickerAdapter(game.activity, friends);
		gridView.setAdapter(friendAdapter);

		selectAllBox = (CheckBox) game.activity.infoDialog.findViewById(R.id.invite_friends_select);
		sendButton = (Button) game.activity.infoDialog.findViewById(R.id.invite_friends_send_btn);
		closeButton = (ImageButton) game.activity.infoDialog.findViewById(R.id.close_dialog_button);
	}

	/**
	 * Send the selected friends to our server for recording. After that, show the Facebook request dialog.
	 */
	final void sendInvites() {
		selectedIds = "";
		int selectedCount = 0;
		// Ids are joined without a trailing comma: checked states true, false, true over ids a, b,
		// c give "a,c". With nothing checked the string stays empty and the server is still
		// called.
		for (int i = 0; i < friendAdapter.friends.size(); i++) {
			if (friendAdapter.checkedStates.get(i)) {
				if (selectedCount == 0) {
					selectedIds += friendAdapter.friends.get(i).getId();
				} else {
					selectedIds += "," + friendAdapter.friends.get(i).getId();
				}
				selectedCount++;
			}
		}

		Log.i("TT", selectedIds);
		game.activity.loadingDialog.dismiss();

		// The server call runs on its own thread, which hands the answer back to the UI thread.
		Thread inviteThread = new Thread(new InviteRunnable(this));
		inviteThread.start();
	}

	/**
	 * Runs on the UI thread once the server has answered.
	 */
	final void onInviteSent() {
		if (response == null || statusCode != 200) {
			game.showToastResource(R.string.net_error);
			return;
		}

		showRequestDialog("Slot Invite", "", selectedIds, new InviteCallback(this));
	}

	/**
	 * Must be called after construction, because the constructor only finds the views and sets the
	 * adapter.
	 */
	public void bindListeners() {
		selectAllBox.setOnCheckedChangeListener(new CheckedListener(this));
		sendButton.setOnClickListener(new SendListener(this));
		closeButton.setOnClickListener(new CancelListener(this));
	}

	public void showRequestDialog(String message, String data, String to, final ResultListener callback) {
		Bundle parameters = new Bundle();
		// Only non-empty arguments become parameters. So the empty data from onInviteSent adds no
		// data key, and an empty selection adds no "to" key.
		if (message != null && !message.equals("")) {
			parameters.putString("message", message);
		}
		if (data != null && !data.equals("")) {
			parameters.putString("data", data);
		}
		if (to != null && !to.equals("")) {
			parameters.putString("to", to);
		}

		WebDialog requestsDialog = (new WebDialog.RequestsDialogBuilder(game.activity, Session.getActiveSession(), parameters)).setOnCompleteListener(new DialogCompleteListener(this, callback)).build();
		requestsDialog.show();
	}
}
