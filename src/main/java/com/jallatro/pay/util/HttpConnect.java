/*
 * Fetches a text body over plain HTTP GET and returns it as a String, or null on any failure.
 * Connect checks the scheme, asks createHttpURLConnection for a configured connection (which gets
 * its URL from getUrl), requires status 200 and then drains the stream with readHttpData. The
 * connection is kept in mHttp so tryCancel can set the cancel flag and disconnect it. When isCmwap
 * is set, getUrl also fills HostName, HostPort and HostUrl, which createHttpURLConnection then
 * sends as the X-Online-Host header, so getUrl must run before that header is built.
 */
package com.jallatro.pay.util;

import android.net.Uri;
import android.util.Log;

import com.jallatro.car3d4.SelfLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class HttpConnect {
	public String HostName = "";
	public String HostPort = "80";
	public String HostUrl = "";

	public final int TIME_OUT_DELAY = 15000;
	private boolean isCmwap = false;
	private boolean mIsCancle = false;
	private String m_url = null;
	private HttpURLConnection mHttp;
	Uri PREFERRED_APN_URI = Uri
			.parse("content://telephony/carriers/preferapn");

	public HttpConnect(String url, List list) {
		mIsCancle = false;
		this.m_url = url;

	}

	public HttpConnect(String url) {
		mIsCancle = false;
		this.m_url = url;
	}

	private String readHttpData(InputStream instream) throws IOException {
		StringBuffer sb = new StringBuffer(500);
		byte[] buf = new byte[1024];
		while (true) {
			// read returns -1 at end of stream; a count of 0 is treated the same way and also ends
			// the loop.
			int count = instream.read(buf);
			if (count <= 0)
				break;
			sb.append(new String(buf, 0, count));
		}
		return sb.toString();
	}

	public String Connect() {
		String response = null;

		boolean isConnected = false;
		if (!m_url.toLowerCase().startsWith("http://"))
			return response;
		mHttp = createHttpURLConnection(m_url);
		try {
			// If setup failed, mHttp is null and this call throws inside the try, so the method
			// returns null; any status other than 200, such as a redirect or 204, also yields
			// null.
			isConnected = mHttp.getResponseCode() == 200;
			if (!isConnected)
				return response;
			// The cancel flag is checked only here, after the status has arrived and before the
			// body is read.
			if (mIsCancle)
				return response;

			InputStream stream = mHttp.getInputStream();

			response = readHttpData(stream);
			Log.i("Connect_response", response);
		} catch (Exception e) {
			e.printStackTrace();
			return response;
		}
		return response;
	}

	/**
	 * 创建and配置HttpURLConnection对象.
	 * 
	 * @param paramString 请求地址
	 */
	public HttpURLConnection createHttpURLConnection(String paramString) {
		HttpURLConnection localHttpURLConnection = null;
		try {
			localHttpURLConnection = (HttpURLConnection) getUrl(paramString)
					.openConnection();
			localHttpURLConnection.setConnectTimeout(15000);
			localHttpURLConnection.setReadTimeout(15000);
			localHttpURLConnection.setRequestMethod("GET");
			localHttpURLConnection.setRequestProperty("Accept", "text/xml");
			localHttpURLConnection.setRequestProperty("Accept-Language",
					"zh-CN");
			localHttpURLConnection.setRequestProperty("Charset", "UTF-8");
			// HostName and HostPort were filled by the getUrl call above, so the header names the
			// same host as the request.
			if (this.isCmwap) {
				localHttpURLConnection
						.setRequestProperty("X-Online-Host", this.HostName
								+ ":" + this.HostPort);
			}

		} catch (Exception e) {
			e.printStackTrace();
			localHttpURLConnection = null;
			return localHttpURLConnection;
		}
		return localHttpURLConnection;

	}

	public URL getUrl(String paramString) throws Exception {
		URL localURL = null;
		SelfLog.log("paramString:" + paramString);
		localURL = new URL(paramString);
		if (this.isCmwap) {
			if (paramString.startsWith("http://"))
				paramString = paramString.substring(7);
			// With no colon, HostPort keeps its current value; for example "a.com/x/y" gives
			// HostName "a.com" and HostUrl "x/y".
			if (paramString.indexOf(":") <= -1) {
				int i = paramString.indexOf("/");
				this.HostName = paramString.substring(0, i);
				this.HostUrl = paramString.substring(i + 1);
				localURL = new URL("http://10.0.0.172:80/" + this.HostUrl);
			} else {
				// For example "a.com:8080/x/y" gives HostName "a.com", HostPort "8080" and HostUrl
				// "x/y", splitting at the first colon and first slash.
				int j = paramString.indexOf(":");
				int k = paramString.indexOf("/");
				this.HostName = paramString.substring(0, j);
				this.HostPort = paramString.substring(j + 1, k);
				this.HostUrl = paramString.substring(k + 1);
				localURL = new URL("http://10.0.0.172:80/" + this.HostUrl);
			}
		}
		return localURL;
	}

	public boolean tryCancel() {
		// Always returns true; a Connect call in progress sees the flag only at its check after
		// the status line.
		mIsCancle = true;
		// mHttp is null until Connect has run, or if its setup failed.
		HttpURLConnection http = mHttp;
		if (http != null)
			http.disconnect();
		return true;
	}
}
