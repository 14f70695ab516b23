/*
 * Builds and posts app notifications that open a chosen activity when tapped. createNotification
 * returns a builder preset with the app name as title, default sound, a light pattern, the current
 * time and auto-cancel. The caller sets the target with setResultClass, then pushNotification
 * wraps an intent for it in a PendingIntent and posts the notification under the given id.
 */
package com.cysaro.android.framework.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.cysaro.android.R;

public class ETNotification extends NotificationCompat.Builder{
	
	private Context context;
	/**
	 * Activity opened on tap; it must be set before pushNotification, which builds its intent from
	 * it.
	 */
	private Class<?> resultClass;
	
	public ETNotification setResultClass(Class<?> resultClass){
		this.resultClass = resultClass;
		return this;
	}
	
	public Class<?> getResultClass(){
		return resultClass;
	}
	
	public ETNotification(Context context) {
		super(context);
		this.context = context;
	}

	public static void pushNotification(int notifyID, ETNotification nBuilder){
			Log.w("Pushing", "In");
			Intent resultIntent = new Intent(nBuilder.context, nBuilder.resultClass);
			resultIntent.putExtra("Key", "Value");
			resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
					Intent.FLAG_ACTIVITY_SINGLE_TOP);
			TaskStackBuilder stackBuilder = TaskStackBuilder.create(nBuilder.context);
			stackBuilder.addNextIntent(resultIntent);
			// Request code 0 with FLAG_UPDATE_CURRENT means every push reuses one PendingIntent,
			// whose extras are replaced by the latest intent.
			PendingIntent resultPendingIntent =
					stackBuilder.getPendingIntent(
					0,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
					);
			NotificationManager mNotificationManager = (NotificationManager) nBuilder.context.getSystemService(Context.NOTIFICATION_SERVICE);
			nBuilder.setContentIntent(resultPendingIntent);
			mNotificationManager.notify(notifyID, nBuilder.build());
	}
	
	/**
	 * Only works for builders created as ETNotification, such as by createNotification; any other
	 * builder makes the cast throw ClassCastException.
	 */
	public static void pushNotification(int notifyID, NotificationCompat.Builder nBuilder){
		pushNotification(notifyID, (ETNotification)nBuilder);
	}
	
	public static ETNotification createNotification(Context context){
		
		ETNotification nBuilder = new ETNotification(context);
		
		// SET PROPERTY OF THE NOTIFICATION
        nBuilder.setContentTitle(context.getString(R.string.app_name));
        nBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // ARGB colour value, then 300 ms on and 1000 ms off.
        nBuilder.setLights(0xFF00FF00, 300, 1000);
        nBuilder.setWhen(System.currentTimeMillis());
        nBuilder.setAutoCancel(true);
        
		return nBuilder;
	}
}
