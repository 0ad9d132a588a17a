/*
 * Sends POST requests to domain + url through a shared singleton that holds one asynchronous and
 * one synchronous client. For a response parsed as a JSON object, the integer "rtn" field and the
 * whole object go to the caller's handler. The sync path uses the same handler but blocks the
 * calling thread until the request completes.
 */
package tc.wo.mbseo.connie.https;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class HTTPServer {
	
	private static HTTPServer instance = null;
    private AsyncHttpClient asyncHttpClient = null;
    private SyncHttpClient syncHttpClient = null;

	
	/**
	 * Prefixed to every url; it stays empty until setDomain receives a non-null value, and null
	 * arguments leave it unchanged.
	 */
	private String domain = "";

	
	public HTTPServer()
	{
		asyncHttpClient = new AsyncHttpClient();
	    syncHttpClient = new SyncHttpClient();
	}
	
	public static HTTPServer getInstance()
	{
		if(instance ==null)
		{
			instance = new HTTPServer();
		}
		return instance;
	}
	public void setDomain(String domain)
	{
		if(domain !=null) this.domain = domain;
	}
	public void post(Context context, String url, RequestParams rp, HttpServerResponseHandler responseHandler)
	{
		post(context, url, rp, responseHandler, true);
	}
	public void syncPost(Context context, String url, RequestParams rp, HttpServerResponseHandler responseHandler)
	{
		post(context, url, rp, responseHandler, false);
	}
	protected void post(Context context, String url, RequestParams rp, final HttpServerResponseHandler responseHandler, boolean bAsync)
	{
	    AsyncHttpClient client = bAsync?asyncHttpClient:syncHttpClient;
	    Log.d("##http /", "httpServer : " + domain+url);
	    if(rp!=null) Log.d("##http /", "httpServer_values : " + rp.toString());
	    
	    client.post(context, domain + url, rp, new JsonHttpResponseHandler() {
	    	
	        @Override
	        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
	        	Log.d("##http /", "httpServer_result : " + response.toString());
	            // If the response has no integer "rtn", getInt throws; the exception is only
	            // printed and the handler is not called.
	            try {
	        		if(responseHandler!=null) responseHandler.onSuccess(response.getInt("rtn"), response);
				} catch (JSONException e) {
					e.printStackTrace();
				}
	        }
	    });
	}
	public interface HttpServerResponseHandler{
		void onSuccess(int rtn, JSONObject response);
	};
}
