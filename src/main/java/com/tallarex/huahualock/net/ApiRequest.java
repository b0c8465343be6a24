/*
 * Sends a bodiless HTTP POST to one URL and turns the reply into android.os.Message objects posted
 * to the caller's Handler. requestStream builds a fresh client with createHttpClient, executes the
 * request and hands the body stream to readResponse, which joins the lines into one string for
 * dispatchResult. dispatchResult either forwards the raw text or parses a JSON envelope with
 * message, status and data fields, choosing the message code by RequestType. A missing body is
 * reported as message 1286, and after a parsed envelope the handler also gets the server text
 * (1283) and a status-derived code.
 */
package com.tallarex.huahualock.net;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.security.KeyStore;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.tallarex.huahualock.utils.Logger;

public class ApiRequest {
	/**
	 * Target of every request; no query string or body is added here, so any parameters must
	 * already be part of it.
	 */
	private String url;
	/**
	 * Receives every result and error of this class as a Message.
	 */
	private Handler handler;
	private Context context;
	private static final int SO_TIMEOUT_MS = 60000;
	private static final int CONNECT_TIMEOUT_MS = 5000;

	public ApiRequest(String url, Handler handler,Context context) {
		super();
		this.url = url;
		this.handler = handler;
		this.context = context;
	}

	/**
	 * Hold the objects of the most recent requestStream call; each call replaces all three.
	 */
	private HttpClient httpClient;
	private HttpPost httpPost;
	private HttpResponse httpResponse;

	/**
	 * Returns the body stream on HTTP 200 and null otherwise, but readResponse has already read
	 * that stream to its end and dispatched the result before it is returned. A non-200 status
	 * sends 1286 and returns at once without calling readResponse, while a caught exception leaves
	 * the stream null and falls through to readResponse.
	 */
	public InputStream requestStream(RequestType type)
			throws SocketException {
		InputStream stream=null;
		// A new client with its own connection manager is built for every call.
		httpClient = createHttpClient();
		String urlweb = url;
		Logger.logRequest("_FW_HttpGetMethod url = " + urlweb);
		try {
			httpPost = new HttpPost(urlweb);
			httpResponse = httpClient.execute(httpPost);
			StatusLine statusLine = httpResponse.getStatusLine();
			if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
				stream = httpResponse.getEntity().getContent();
			} else {
				Logger.logRequest("wrong  IOEXCEPTION?");
				handler.sendEmptyMessage(1286);
				Logger.logRequest("_FW_HttpGetMethod " + statusLine.getReasonPhrase()
						+ statusLine.getStatusCode());
				return stream;
			}
		} catch (UnsupportedEncodingException e) {
			if (e.getMessage() != null) {
				Logger.logRequest("_FW_HttpGetMethod UnsupportedEncodingException = "
						+ e.getMessage());
			}
		} catch (ClientProtocolException e) {
			if (e.getMessage() != null) {
				Logger.logRequest("_FW_HttpGetMethod ClientProtocolException = " + e
						.getMessage());
			}
		} catch (IOException e) {
			// The stream is still null here, so readResponse sends 1286.
			if (e.getMessage() != null) {
				Logger.logRequest("_FW_HttpGetMethod IOException = " + e.getMessage());
			}
		}catch (IllegalArgumentException e) {
			if (e.getMessage() != null) {
				Logger.logRequest("_FW_HttpGetMethod IllegalArgumentException = " + e.getMessage());
			}
		}
		readResponse(stream,type);
		 return stream;
	}

	/**
	 * Line breaks are dropped while joining, e.g. lines {"a": and 1} become {"a":1}, which still
	 * parses as JSON. Any exception while reading or dispatching is only logged, so the handler
	 * then gets no message at all for this request.
	 */
	private void readResponse(InputStream stream,RequestType type) {
		if (stream == null) {
			handler.sendEmptyMessage(1286);
			return;
		}
		String result = "";
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
			String line = null;
			while ((line = reader.readLine()) != null) {
				result = result + line;
			}
			dispatchResult(result,type);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.logResponse("Exception2 " + e.toString());
			return;
		}

	}

	/**
	 * Types in the first switch get the raw text with no JSON parsing and return early; all others
	 * go through the envelope below. Several codes are shared (1283 also carries the server text,
	 * 1280 also means status 1, 1284 serves many types), so the handler must know which request it
	 * made.
	 */
	public void dispatchResult(String result,RequestType type){
		Message message ;
		switch (type) {
		case AdviceFeedack:		
			message = new Message();
			message.what = 1280;
			message.obj = result;
			handler.sendMessage(message);
		    return;

		case GetHuaHuaUserInfo:
			message = new Message();
			message.obj = result;
			message.what = 1283;
			handler.sendMessage(message);
			return;
		case ThirdUnbind:
			message = new Message();
			message.obj = result;
			message.what = 1289;
			handler.sendMessage(message);
			return;
		case getWeather:
			message = new Message();
			message.what = 5;
			message.obj = result;
			handler.sendMessage(message);
			return;
		case Thirdbind:
			message = new Message();
			message.obj = result;
			message.what = 1290;
			handler.sendMessage(message);
			return;

		case PhotoerFollowReq:
			message = new Message();
			message.obj = result;
			message.what = 1291;
			handler.sendMessage(message);
			Log.e("ww_FOLLOWACK",result);
			return;
		case PhotoersReq:
			message = new Message();
			message.obj = result;
			message.what = 1292;
			handler.sendMessage(message);
			return;
		case PhotoerWorkReq:
			message = new Message();
			message.obj = result;
			message.what = 1294;
			handler.sendMessage(message);
			return;
		case PhotoersPhoteReq:
			message = new Message();
			message.obj = result;
			message.what = 1293;
			handler.sendMessage(message);
			return;
		case PhotoerWorksReq:
			message = new Message();
			message.obj = result;
			message.what = 1295;
			handler.sendMessage(message);
			return;

		default:
			break;
		}
		ApiResponse response = new ApiResponse();
		JSONObject json;
		try {
			// The envelope must hold message and status; if either is missing or the text is not a
			// JSON object, the outer catch only logs and neither the info nor the status message
			// is sent.
			json = new JSONObject(result);
			response.setMessage(json.getString("message"));
			response.setCode(json.getInt("status"));
			switch (type) {
			case ADList:
			case GetInstalledApps:
				Logger.logResponse("ADLIST.....");
				// data must be a JSON array here; anything else throws to the outer catch, which
				// skips the info and status messages.
				JSONArray jsArrayAD = json.getJSONArray("data");
				 message = new Message();
				 message.what = 1284;
				 message.obj = jsArrayAD;
				 handler.sendMessage(message);	
				 Logger.logResponse("ADLIST....sended");
				break;
			case GetAppSignList:
				String s = json.getString("data");
				// An empty string or [] means no entries and goes out as a null obj under the same
				// 1285 code, so the handler tells empty from filled by obj alone.
				if(s==null||s.equalsIgnoreCase("")||s.equalsIgnoreCase("[]")){
					message = new Message();
					message.what = 1285;
					message.obj = null;
					handler.sendMessage(message);	
				}else{
					JSONArray jsArray = json.getJSONArray("data");
					message = new Message();
					message.what = 1285;
					message.obj = jsArray;
					handler.sendMessage(message);
				}
				break;
			case UpdateVersion:
				// Unlike the array cases, a bad data field is caught here: the handler gets 65544
				// and then still gets the info and status messages.
				try {	
				String s1 = json.getString("data");
				if(s1==null||s1.equalsIgnoreCase("")||s1.equalsIgnoreCase("[]")){
					message = new Message();
					message.what = 1284;
					message.obj = null;
					handler.sendMessage(message);	
				}else{
					JSONObject jUpdate = json.getJSONObject("data");
					message = new Message();
					message.what = 1284;
					message.obj = jUpdate;
					handler.sendMessage(message);	
				}		
				} catch (JSONException e) {
					e.printStackTrace();
					if (e.getMessage() != null) {
						Logger.logResponse("JSONExceptiondata " + e.getMessage());
					}
					handler.sendEmptyMessage(65544);
				}		
				break;
			default:
				try {
					String sdata = json.getString("data");
					// Here the text null also counts as empty, so data given as null, an empty
					// string or [] leaves the payload null and skips the per-type messages below.
					if (sdata == null||sdata.equalsIgnoreCase("null")
							||sdata.equalsIgnoreCase("")||sdata.equalsIgnoreCase("[]")) {
						response.setPayload((JSONObject) null);
					}else{
						JSONObject payload = json.getJSONObject("data");
						if (payload != null) {
							response.setPayload(payload);
						}
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
					if (e.getMessage() != null) {
						Logger.logResponse("JSONExceptiondata " + e.getMessage());
					}
					handler.sendEmptyMessage(65544);
				}
				// Only a non-null object payload yields a type-specific message; types not listed,
				// such as RigiterData or PhoneCode, get just the info and status messages.
				if (response.getPayload() != null){
					switch (type) {
					case Login:
						Log.e("ww_login_rec_login","ww");
						 message = new Message();
						 message.what = 1537;
						 message.obj = response.getPayload();
						 handler.sendMessage(message);	
						break;
					case RequestProfileDetail:
					case UpdateProfile:
						 message = new Message();
						 message.what = 1538;
						 message.obj = response.getPayload();
						 handler.sendMessage(message);	
						break;
					case GetWallpapers:
					case GetRecommendWallpapers:
					case GetWallpaperTags:
						 message = new Message();
						 message.what = 1284;
						 message.obj = response.getPayload();
						 handler.sendMessage(message);	
						 break;
					case SendPraise:
						 message = new Message();
						 message.what = 1284;
						 message.obj = response.getPayload();
						 // arg1 carries the envelope status, e.g. status 1 gives arg1 = 1, so this
						 // reply holds the status beside the shared 1284 code.
						 message.arg1=response.getCode();
						 handler.sendMessage(message);
						break;

						default:
							break;
					}
				}

				break;
			
			}
			// Queued after any type-specific message, so the handler sees the data first, then the
			// server text as 1283, then the status code.
			sendInfoMessage(response.getMessage());
			sendStatusMessage(response.getCode());
		} catch (JSONException e) {
			e.printStackTrace();
			if (e.getMessage() != null) {
				Logger.logResponse("JSONException " + e.getMessage());
			}
		}
		Logger.logResponse("getStatus " + response.getCode());
	}
	
	private void sendInfoMessage(String msg) {
		Message message = new Message();
		message.what = 1283;
		message.obj = msg;
		handler.sendMessage(message);
	}

	// maps the server's status field to a handler message
	private void sendStatusMessage(int code) {
		// Codes other than 0, 1 and 2 send nothing; e.g. status 2 sends 1282, status 3 sends no
		// message.
		switch (code) {
		case 0:
			handler.sendEmptyMessage(1281);
			break;
		case 1:
			handler.sendEmptyMessage(1280);
			break;
		case 2:
			handler.sendEmptyMessage(1282);
			break;
		}
	}
		
	/**
	 * Connects within 5 seconds and waits up to 60 seconds on reads, using HTTP/1.1 with UTF-8
	 * content, plain http on port 80 and https on 443 through TlsSocketFactory. If any setup step
	 * throws, the fallback DefaultHttpClient uses library defaults, so these timeouts no longer
	 * apply.
	 */
	public HttpClient createHttpClient() {
		HttpClient client;
		try {
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// Loading with null creates an empty key store instead of reading one from a file.
			trustStore.load(null, null);
			SSLSocketFactory sslFactory = new TlsSocketFactory(trustStore);
			sslFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
			HttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, CONNECT_TIMEOUT_MS);
			HttpConnectionParams.setSoTimeout(httpParams, SO_TIMEOUT_MS);
			HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(httpParams, HTTP.UTF_8);
			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			registry.register(new Scheme("https", sslFactory, 443));
			ClientConnectionManager ccm = new ThreadSafeClientConnManager(httpParams, registry);
			client = new DefaultHttpClient(ccm, httpParams);
		} catch (Exception e) {
			client = new DefaultHttpClient();
		}
		return client;
	}

}
