package com.sytebex.news.patrika.parser;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brabelor.newslib.utilities.MyLog;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;

public class DownloadHelper {
	public static String strDirectory = "/.MusicLibrary/";
	public static String strDefaultFolder = "MusicLibrary";
	Context context;

	public DownloadHelper(Context context) {
		this.context = context;
	}

	public void setDirectory(String dirName) {
		strDirectory = "/." + dirName + "/";
		strDefaultFolder = "." + dirName;

	}

	public boolean copyXmlFromAssets() {
		boolean doneThat = false;
		AssetManager assetManager = context.getAssets();
		InputStream in = null;
		OutputStream out = null;
		try {
			in = assetManager.open("header.xml");
			File Directory = new File(Environment.getExternalStorageDirectory()
					+ strDirectory);
			if (!Directory.exists()) {
				Directory.mkdirs();
			}
			File xmlFile = new File(Directory + "/" + "header.xml");

			if (xmlFile.exists()) {
				xmlFile.delete();
			}
			out = new FileOutputStream(xmlFile);

			copyFile(in, out);
			in.close();
			in = null;
			out.flush();
			out.close();
			out = null;
			doneThat = true;
		}

		catch (IOException e) {
			Log.e("tag", "Failed to copy asset file: " + "header.xml", e);
			doneThat = false;
		}
		return doneThat;
	}

	public boolean CopyXmlFileFromServer(String downloadPath, InputStream is) {

		String fileName = downloadPath.substring(
				downloadPath.lastIndexOf("/") + 1,
				downloadPath.lastIndexOf("."));

		MyLog.w("writing file", downloadPath + ":" + fileName);
		boolean doneThat = false;

		InputStream in = is;
		OutputStream out;
		try {
			File location;
			location = new File(Environment.getExternalStorageDirectory()
					+ strDirectory);

			if (!location.exists()) {
				location.mkdirs();
			}
			File xmlFile = new File(location + "/" + fileName);

			MyLog.d("DOWNOAD HELPER", "to " + xmlFile.getPath());

			if (xmlFile.exists()) {
				xmlFile.delete();
			}
			out = new FileOutputStream(xmlFile);

			copyFile(in, out);

			in.close();
			in = null;
			out.flush();
			out.close();
			out = null;
			doneThat = true;
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		return doneThat;
	}

	private void copyFile(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[1024];
		int count;
		while ((count = in.read(buffer)) != -1) {
			out.write(buffer, 0, count);

		}
	}

	public boolean FileExists(String downloadPath) {

		try {
			String fileName = downloadPath.substring(
					downloadPath.lastIndexOf("/") + 1,
					downloadPath.lastIndexOf("."));

			File location = new File(Environment.getExternalStorageDirectory()
					+ strDirectory);

			if (!location.exists()) {
				location.mkdirs();
			}
			File xmlFile = new File(location + "/" + fileName);

			if (xmlFile.exists()) {

				return true; // return if already exists
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		return false;
	}

	public String getNewsResponse(String url, boolean refreshCache) {

		url.replaceAll("[^A-Za-z0-9]", "");

		// return the data as per asked
		return getNewsResponseFromServer(url);
	}

	String getNewsResponseFromServer(String url) {
		HttpURLConnection connection = null;
		try {
			URL URL_SP = new URL(url);
			connection = (HttpURLConnection) URL_SP.openConnection();
			connection.setReadTimeout(30000);
			InputStream in;
			in = new BufferedInputStream(connection.getInputStream());

			return convertStreamToString(in);

		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}

		return null;
	}

	public String convertStreamToString(InputStream is) {
		// To convert the InputStream to String we use the
		// BufferedReader.readLine()
		// method. We iterate until the BufferedReader return null which means
		// there's no more data to read. Each line will appended to a
		// StringBuilder
		// and returned as String.
		BufferedReader reader = null;
		StringBuilder sb = new StringBuilder();
		try {
			reader = new BufferedReader(new InputStreamReader(is));

			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return sb.toString();
	}

	public MyTag_DataContainer parseTag(String strUrl) {
		// This is where i will capture my tags...
		MyTag_DataContainer myTag_DataContainer = new MyTag_DataContainer();
		GsonBuilder gsonb = new GsonBuilder();
		gsonb.setDateFormat("M/d/yy hh:mm a");
		Gson gson = gsonb.create();
		try {
			URL url = new URL(strUrl);
			URLConnection urlConnection = url.openConnection();
			System.setProperty("http.keepAlive", "false");
			urlConnection.connect();
			InputStream inStream = urlConnection.getInputStream();
			String strResponseSP = convertStreamToString(inStream);
			myTag_DataContainer = gson.fromJson(strResponseSP,
					MyTag_DataContainer.class);
		} catch (Exception e2) {
			e2.printStackTrace();
			myTag_DataContainer = null;
		}

		return myTag_DataContainer;
	}

}
