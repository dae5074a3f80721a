package com.valvolio.slotRush2.game;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import com.valvolio.slotRush2.R;

/**
 * Status-bar notification with a progress bar. It uses Notification.Builder from Honeycomb on and
 * RemoteViews on older versions.
 */
public class ProgressNotification implements ProgressListener {

	private int notificationId =0;
	private int iconRes =0;
	private String title ="";
	private String text ="";
	private Notification notification;
	private PendingIntent contentIntent;
	private PendingIntent deleteIntent;
	private boolean dismissed = false;
	private boolean finished  = false;
	private boolean hidden = false;
	private NotificationManager notificationManager;
	private boolean autoCancel = false; 
	private boolean ongoing = false;
	private RemoteViews remoteViews;
	private Notification.Builder builder;
	private Context context;
	
	public ProgressNotification(int notificationId,
			int iconRes, String title,
			String text, 
			PendingIntent contentIntent,
			PendingIntent deleteIntent,
			Context context){
		
		this.iconRes = iconRes;
		this.title   = title;
		this.text = text;
		this.contentIntent = contentIntent;
		this.deleteIntent = deleteIntent;
		this.context = context; 
		this.notificationId = notificationId;
		
		notificationManager =
			    (NotificationManager) context.getSystemService
			    (Context.NOTIFICATION_SERVICE);
	}
	
	/**
	 * Rebuilds from the current fields on every call, so setters take effect only at the next
	 * show().
	 */
	private void buildNotification(){
	    
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) {
			builder = new Notification.Builder(context);
			builder.setContentTitle(title)
		       .setContentText(text)
		       .setContentIntent(contentIntent)
		       .setSmallIcon(iconRes)
		       .setAutoCancel(autoCancel)
		       .setDeleteIntent(deleteIntent)
		       .setOngoing(ongoing);
			// getNotification() is the pre-API-16 name for build().
			this.notification = builder.getNotification();
			
		} else {
			// implementation for old versions of android

			notification = new Notification();
			notification.icon = iconRes;
			if (ongoing){
				// set the notification to be ongoing and no clear button
				// this is for api under HONEYCOMB
				notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
			} else if (autoCancel){
				// if we don't set ongoing then we can set auto_cancel
				notification.flags = Notification.FLAG_AUTO_CANCEL;
			}
			notification.deleteIntent = deleteIntent;
			notification.contentIntent = contentIntent; // the main intent
		
			remoteViews = new RemoteViews(context.getPackageName(), R.layout.dialog_notification);
			remoteViews.setImageViewResource(R.id.image, iconRes);
			remoteViews.setTextViewText(R.id.title, title);
			remoteViews.setTextViewText(R.id.text, text);
			notification.contentView = remoteViews;
		}

	}
	
	/**
	 * Show the notification in the statusbar
	 */
	public void show(){
		buildNotification();
		// Posting again with the same id replaces the existing notification.
		notificationManager.notify(notificationId,notification);
	}
	
	/**
	 * Set the current progress, from 0 to 100
	 */
	@Override
	public void setProgress(int progress){
		// Call show() first, because builder and remoteViews are created only in
		// buildNotification.
		if (!finished){
			
			if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) {
				// The maximum is fixed at 100 and the bar is determinate.
				builder.setProgress(100,progress,false);
				// if progress is lesser than 100 we show the number
				if (progress<100){
					StringBuilder sb = new StringBuilder();
					sb.append(progress);
					sb.append("%");
					builder.setContentInfo(sb.toString());
				} else {
					// progress was 100 update the deletable and ongoing status
					builder.setOngoing(false);
					builder.setContentInfo("");
				}
				// we send the notification with the changes
				notificationManager.notify(notificationId,builder.getNotification());
				
			} else {
				// progressbar
				remoteViews.setProgressBar(R.id.progress, 100, progress, false);
				
				// at 100 the notification is cleared when tapped
				if (progress>=100){
					// This replaces all flags, dropping ongoing and no-clear.
					notification.flags = Notification.FLAG_AUTO_CANCEL;
				}
				
				notification.contentView = remoteViews;
				notificationManager.notify(notificationId,notification);
				
			}
			
			// set the progress to be finished so we don't update it anymore
			if (progress >=100){
				finished = true;
			}
		}
	}

	/**
	 * Set if the notification should be auto cancel.
	 * @param val the value
	 */
	public void setAutoCancel(boolean val){
		// This is read only by buildNotification, so set it before show().
		autoCancel = val;
	}
		
}
