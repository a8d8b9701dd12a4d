/*
 * Sends one POST request on a background thread, retrying once, and reports start, success with
 * the response text, or failure to a WebTaskCallback on the main thread. Parameters collected by
 * the add methods are encoded by buildBody, either as a URL-encoded form or as JSON.
 * doInBackground sends them and reads the reply through readStream; for form requests it keeps
 * only the text of the first XML element. Callbacks live either in the static map keyed by request
 * name or in the callback field, depending on keepCallback. Failed attempts can be appended to a
 * per-day error log file.
 */
package com.yw.hansong.utils;

import android.os.AsyncTask;
import android.util.Log;
import android.util.Xml;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.R;
import com.yw.hansong.views.ToastUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 
* <p>Description: 发送POST请求的AsyncTask<p>
 */
public class WebTask extends AsyncTask<Void, Void, Boolean> {
    
    /**
     * Passed back unchanged in every callback so the caller can tell requests apart; only the JSON
     * constructor sets it, so form requests keep 0.
     */
    private int requestId;
    private String baseUrl;
    private HashMap<String, Object> params;
	/**
	 * True selects form encoding, an XML reply and a URL made of baseUrl, "/" and the request
	 * name; false selects JSON sent to baseUrl as is.
	 */
	private boolean isFormRequest;
	private String requestName;
	/**
	 * Raw reply text, or the first element's text for form requests; onPostExecute reads it after
	 * the background work ends.
	 */
	private String responseBody;
    private String logTag = "HanSong-"+"WebTask";
    /**
     * When true, each failed attempt is written to the error log through logToFile.
     */
    public boolean showErrors = true;
    /**
     * False, the default, routes callbacks through the shared map by request name; true uses this
     * task's own callback field.
     */
    public boolean keepCallback;
    public WebTaskCallback callback;
	ErrorLogReader logWriter;    
	
	/**
	 * Shared by every task, with one callback per request name, so registering a second task under
	 * the same name replaces the first one's callback. Entries are removed after success, failure
	 * or cancel.
	 */
	static Map<String,WebTaskCallback> callbacks = new HashMap<String,WebTaskCallback>();
	
	public static void clearCallbacks(){
		if(callbacks!=null)
			callbacks.clear();
	}
	
	/**
	 * Form request: the URL later becomes url + "/" + method, and the reply is parsed as XML.
	 */
	public WebTask(String url, String method){
		requestName = method;
		params = new HashMap<>();
		baseUrl = url;
		isFormRequest = true;
	}
	
	/**
	 * JSON request to the fixed server, with the method name as the path; isFormRequest keeps its
	 * default of false.
	 */
	public WebTask(String method, int requestId){
		requestName = method;
		params = new HashMap<>();
        this.requestId = requestId;
        baseUrl = "http://www.server.example:7710/"+method;
	}
	
	/** 
	 * 添加请求方法所需的参数
	 */
	public void addParam(String paramName, Object paramValue){
		// A later value under the same name replaces the earlier one.
		params.put(paramName, paramValue);
	}
		
	/**
	 * 添加登录的用户名
	 */
	public void addLoginId(){
		params.put("LoginId", AppPreferences.getInstance().getString(AppPreferences.loginIdKey));
	}
	
	public void addProject(){
		params.put("Porject", "HanSong");
	}
	
	public void addTimeZone(){
		params.put("TimeZone", DateUtils.getTimeZoneOffsetHours());
	}
	
	/**
	 * 添加App的版本号
	 */
	public void addVersion(){
		params.put("Version", App.getInstance().getVersionCode());
	}
	
	/**
	 * 添加Language参数
	 */
	public void addLanguage(){
		params.put("Language", App.getInstance().getLanguage());
	}
	
	/**
	 * Maps the stored map type to a name: 1 gives Baidu, 2 gives AMap, and any other value, e.g.
	 * 0, gives Google.
	 */
	public void addMapType(){
		int mapType = AppPreferences.getInstance().getMapType();
		String type;
		switch (mapType) {
		case 1:
			type = "Baidu";
			break;
		case 2:
			type = "AMap";
			break;

		default:
			type = "Google";
			break;
		}
		params.put("MapType", type);
	}
	
	/**开始异步任务*/
	public void start(){
        // Uses AsyncTask's default executor; unlike CheckTask.start, it does not use the thread
        // pool executor.
        execute((Void) null);
	}
	
	/**
	 * In form mode each entry becomes name=value, with the value URL-encoded as UTF-8, and entries
	 * are joined by &. For example, {a=1, b="x y"} gives a=1&b=x+y, in HashMap iteration order. An
	 * empty map leaves the body null, which doInBackground sends as zero bytes. In JSON mode Gson
	 * serializes the whole map.
	 */
	public String buildBody(HashMap<String, Object> params){
		String bodyStr = null;
		if(isFormRequest){
			for(Map.Entry<String, Object> entry:params.entrySet()){
				try {
					if(bodyStr == null || bodyStr.length() == 0)
						bodyStr = entry.getKey()+"="+URLEncoder.encode(entry.getValue().toString(), "utf-8");
					else
						bodyStr += "&"+entry.getKey()+"="+URLEncoder.encode(entry.getValue().toString(), "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}else{
			GsonBuilder builder = new GsonBuilder();
			builder.registerTypeAdapterFactory(new GsonAdapterFactory<>());
			Gson gson = builder.create();
			bodyStr = gson.toJson(params);
		}
		if(App.debuggable)
			Log.i(logTag, requestName+" Request: "+bodyStr);
		return bodyStr;
	}
    
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// onStart goes to the map entry when routing by name; otherwise it goes to the task's own
		// callback, if one is set.
		if(!keepCallback && callbacks.containsKey(requestName))
			callbacks.get(requestName).onStart(requestId);
		else if(callback!=null)
			callback.onStart(requestId);
	}
	
	@Override
	protected void onCancelled() {
		// A cancel is reported as a failure, and the map entry is dropped so it cannot fire again.
		if(!keepCallback && callbacks.containsKey(requestName)){
			callbacks.get(requestName).onFailure(requestId);
			callbacks.remove(requestName);
		}
		else if(callback!=null)
			callback.onFailure(requestId);
	}
	
	@Override
	protected Boolean doInBackground(Void... params) {
		boolean isSucceeded = false;
		URL URL;
		// The body is built once and reused for both attempts.
		String dataStr = buildBody(this.params);
		byte[] body = dataStr == null ? new byte[0] : dataStr.getBytes();

        // At most two attempts. A 200 reply ends the loop at once. Any other code or an I/O error
        // falls through to a 2-second pause and the next try, so a full failure includes two
        // pauses.
        for(int i=0;i<2;i++){
        	HttpURLConnection conn = null;
        	try {
        		//Get Connection and set properties
        		if(isFormRequest){
        			URL = new URL(baseUrl+"/"+requestName);
        		}else{
        			URL = new URL(baseUrl);
        		}
        		conn = (HttpURLConnection) URL.openConnection();
        		conn.setConnectTimeout(10000);//设置连接超时时间,10秒
        		conn.setDoInput(true);// 设置允许输入
        		conn.setDoOutput(true);// 设置允许输出
        		conn.setRequestMethod("POST");// 设置请求方式
        		conn.setUseCaches(false);// 不使用缓存
        		if(isFormRequest){
        			conn.setRequestProperty("Accept", "text/html,application/xhtml+xml,application/xml");
        			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        		}else{
        			conn.setRequestProperty("Content-Type", "application/json");
        		}
        		// Content-Length is the byte count of the encoded body, not its character count.
        		conn.setRequestProperty("Content-Length", String.valueOf(body.length));
        		conn.getOutputStream().write(body);
        		// Invoke the API
        		int responseCode = conn.getResponseCode();
        		if (responseCode == HttpURLConnection.HTTP_OK) {
					InputStream is = conn.getInputStream();
					responseBody = readStream(is);
					// A null from readStream means reading failed; throwing here hands it to the
					// IOException handler below, so it is logged and retried.
					if(responseBody == null)
						throw new IOException("Incomplete response");
					if(isFormRequest)
					{
						//the response is XML; take the text of its first element
                        int parserEvent;
                        XmlPullParser parser = Xml.newPullParser();
                        InputStream bodyStream = null;
                        try {
                            bodyStream = new ByteArrayInputStream(responseBody.getBytes());
                            parser.setInput(bodyStream, "UTF-8");
                            parserEvent = parser.getEventType();
                            while (parserEvent != XmlPullParser.END_DOCUMENT) {
                                if (parserEvent == XmlPullParser.START_TAG) {
                                    responseBody = parser.nextText();
                                    break;
                                }
                                parserEvent = parser.next();
                            }
                        } catch (XmlPullParserException e) {
                            e.printStackTrace();
                            // An XmlPullParserException leaves the whole loop with isSucceeded
                            // still false, so no second attempt is made.
                            break;
                        } catch (IOException e) {
                            // An I/O error while parsing keeps the raw reply text and still counts
                            // as success.
                            e.printStackTrace();
                        }
					}
					isSucceeded = true;
					break;
				}else{
					// Non-200 codes are only logged; the loop then moves on to the retry.
					if(App.debuggable)
						Log.w(logTag, "Response Failure: "+responseCode);
					if(showErrors){
						String errMsg = "Time: "+DateUtils.nowDateTime()+"\nMethod: "+requestName
								+"\nResponse Code: "+responseCode+"\nResponse Msg: "+conn.getResponseMessage();
						logToFile(errMsg);
					}
				}
        		
        	} catch (IOException e) {
        		// Handle the error
        		if(App.debuggable)
        			Log.e(logTag, "Error: "+e.getMessage());
        		if(showErrors){
					String errMsg = "Time: "+DateUtils.nowDateTime()+"\nMethod: "+requestName
							+"\nError: "+e.getMessage();
					logToFile(errMsg);
        		}
        	} catch (Exception e) {
				if(App.debuggable)
        			Log.e(logTag, "Error: "+e.getMessage());
				if(showErrors){
					String errMsg = "Time: "+DateUtils.nowDateTime()+"\nMethod: "+requestName
							+"\nError: "+e.getMessage();
					logToFile(errMsg);
        		}
			} finally {
				if(conn != null)
					conn.disconnect();
			}
        	try {
				// The pause also runs after the last failed attempt.
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
        }
        return isSucceeded;
	}
	
	/**
	 * Copies the stream into memory in 1 KB chunks and decodes it with the platform default
	 * charset. Returns null if a read fails, which doInBackground treats as an incomplete reply.
	 */
	public String readStream(InputStream inStream) {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] data = (byte[]) new byte[1024];
		int count = -1;
		try {
			while ((count = inStream.read(data)) != -1) {
				outStream.write(data, 0, count);
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		String readData = new String(outStream.toByteArray());// 返回当前内容的副本
		if(App.debuggable)
			Log.i(logTag, requestName+" Result: "+readData);
		return readData;
	}
    
    @Override
    protected void onPostExecute(final Boolean success) {
    	try {
	        // Only the success path delivers responseBody. The failure path also shows the generic
	        // error toast after the callback.
	        if (success) {
	        	if(!keepCallback && callbacks.containsKey(requestName)){
	        		callbacks.get(requestName).onSuccess(requestId, responseBody);
	        		callbacks.remove(requestName);
	        	}else if(callback!=null)
	        		callback.onSuccess(requestId, responseBody);
	        } else {
	        	if(!keepCallback && callbacks.containsKey(requestName)){
	        		callbacks.get(requestName).onFailure(requestId);
	        		callbacks.remove(requestName);
	        	}else if(callback!=null)
	        		callback.onFailure(requestId);
	            ToastUtils.showResToast(R.string.errcode_0);
	        }
		} catch (Exception e) {
			// An exception thrown by a callback ends up here and shows the same generic error
			// toast.
			e.printStackTrace();
			ToastUtils.showResToast(R.string.errcode_0);
		}
    }
    
    /** 
     * AsyncTask 请求状态的监听器
     */
    public interface WebTaskCallback {
        /**
         * Called just before start of the task.
         * @param requestId The ID of the request action sent to server
         */
        public void onStart(int requestId);

        /**
         * Called just when task success.
         * @param requestId The ID of the request action sent to server
         * @param responseBody The retrieved responseBody info
         */
        public void onSuccess(int requestId, String responseBody);

		/**
         * Called just when task failure.
         * @param requestId The ID of the request action sent to server
         */
        public void onFailure(int requestId);
    }
    
    /**
     * Specify the listener to call when request finished. 
     * {@link WebTaskCallback#onSuccess(int, String)} will be called when request success.
     * {@link WebTaskCallback#onFailure(int)} will be called when request fail.
     * 
     * @param callback The interface for called and info returned
     */
    public void setCallback(WebTaskCallback callback) {
    	// keepCallback must already hold its final value, because it decides whether the callback
    	// goes into the shared map or into this task's field.
    	if(!keepCallback)
    		callbacks.put(requestName, callback);
    	else
    		this.callback = callback;
    }
    
    /**
     * Appends to one file per day, named DateUtils.nowDate() plus .txt, in the error log folder.
     * The writer is created on first use and then reused.
     */
    public void logToFile(String errMsg){
    	if(logWriter==null){
    		logWriter = new ErrorLogReader();
    	}
    	String fileName = DateUtils.nowDate()+".txt";
    	logWriter.setFilePath(FilePaths.errorLogDir+fileName);
    	logWriter.write(errMsg, FilePaths.errorLogDir+fileName);
    }
}
