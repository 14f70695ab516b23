/*
 * Runs one ETConnection on a new background thread, then posts that connection to the given
 * Handler so its completion is handled on the handler's thread. execute always finishes before the
 * message is sent, so didMessageFinished sees the completed result.
 */
package et.android.library.connection;

import android.os.Handler;
import android.os.Message;

public class ConnectionThread implements Runnable {

	static public void runConnectionInNewThread(Handler handler, ETConnection connection){
		Thread my_Thread = new Thread(new ConnectionThread(handler, connection));
		my_Thread.start();
	}

	private Handler handler;
	private ETConnection connection;

	private ConnectionThread(Handler handler, ETConnection connection){
		this.handler = handler;
		this.connection = connection;
	}

	@Override
	public void run() {
		connection.execute();

		sendMessage("New Message");
	}

	private void sendMessage(String message){

		Message return_Message = handler.obtainMessage();
		// The connection itself is the payload; ConnectionBase.handleMessage checks for this type.
		return_Message.obj = connection;

		handler.sendMessage(return_Message);

		// Clears both references once the message is queued; the message still holds the
		// connection.
		destory();
	}

	private void destory(){
		handler = null;
		connection = null;
	}

}
