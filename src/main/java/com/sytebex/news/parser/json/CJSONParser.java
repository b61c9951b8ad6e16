/*
 * Fetches JSON text from URLs or from files the app stored, and turns live-score JSON into a list
 * of Livescore_Entity objects. getJsonString reads through a plain URLConnection, while
 * getAuthenticatedJsonString reads through getInputStream, which issues an Apache HttpClient GET;
 * both decode the body as UTF-8. GetStreamFromJSONFile depends on the static directory that
 * DownloadHelper sets. Most failures are caught and printed, and surface as an empty string, an
 * empty list or a null stream rather than as exceptions.
 */
package com.sytebex.news.parser.json;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Scanner;

import org.apache.http.HttpConnection;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

public class CJSONParser {
	static InputStream is = null;
	static JSONObject jObj = null;
	static String json = "";
	


	/**
	 * Returns an open stream that the caller must close, or null when the file does not exist or
	 * cannot be opened; nothing is read here.
	 */
	public InputStream GetStreamFromJSONFile(String file_name) {



		// The path is under the app's private files directory, the same one DownloadHelper writes
		// to (known once a DownloadHelper has been made).
		File file = new File(DownloadHelper.strDirectory + file_name);

		InputStream fis = null;
		try{		
			fis =  new FileInputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		return fis;
	}
	
	/**
	 * The "\\A" delimiter matches only at the start of input, so next() returns everything left in
	 * the stream as one token; an empty stream has no token and yields "".
	 */
	static String convertStreamToString(java.io.InputStream is) {
		Scanner s = new Scanner(is, "UTF-8").useDelimiter("\\A");
		
		return s.hasNext() ? s.next() : "";
	}
	
	
		
	/**
	 * UTF-8 is a charset every Java platform must support, so the catch branch and its null result
	 * are not expected in practice.
	 */
	InputStream getStreamFromString( String json_data)
	{
		    InputStream inputStream = null;
		    try {
				inputStream = new ByteArrayInputStream(json_data.getBytes("UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			return inputStream;
	}
	/**
	 * Reads the whole response body from url into a string. Any exception, including a malformed
	 * URL or a failed connection, yields "", so an empty body and a failure look the same to the
	 * caller. No timeouts are set on this connection.
	 */
	public String getJsonString(String url) {
			InputStream itagInputStream = null;
			HttpConnection  urlConnection =  null;
			String strResponse= "";
			try {
				URL itagUrl = new URL(url);
				URLConnection conn = itagUrl.openConnection();
				itagInputStream = conn.getInputStream();
				Reader itagReader = new InputStreamReader(itagInputStream, "UTF-8");
				StringBuffer itagStr = new StringBuffer();
				int ch;
				// The bytes are decoded as UTF-8, one char at a time.
				while ((ch = itagReader.read()) != -1)
					itagStr.append((char) ch);
				strResponse = itagStr.toString();
			} catch (IOException e1) {
				e1.printStackTrace();
				strResponse = "";
			}
			catch(Exception exp)
			{
				strResponse = "";
			}

		
			finally {
				// Runs on success and failure alike, so the response stream is closed on either
				// path; an exception while closing is only printed and does not change the
				// returned value.
				try {
					if (itagInputStream != null) {
						itagInputStream.close();
					}
					if (urlConnection != null) {
						urlConnection.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return strResponse;
	}


	/**
	 * If getInputStream returns null, reading it throws, the generic catch handles it, and the
	 * result is "".
	 */
	public String getAuthenticatedJsonString(String url) {

		InputStream itagInputStream = null;
		HttpConnection urlConnection = null;
		String strResponse = "";
		try {
			itagInputStream = getInputStream(url);
			Reader itagReader = new InputStreamReader(itagInputStream, "UTF-8");

			StringBuffer itagStr = new StringBuffer();
			int ch;
			while ((ch = itagReader.read()) != -1)
				itagStr.append((char) ch);
			strResponse = itagStr.toString();
		} catch (IOException e1) {
			e1.printStackTrace();
			strResponse = "";
		}
		catch(Exception exp)
		{
			strResponse = "";
		}

		finally {
			try {
				if (itagInputStream != null) {
					itagInputStream.close();
				}
				if (urlConnection != null) {
					urlConnection.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return strResponse;
	}
	/**
	 * Sends a GET with a new DefaultHttpClient on each call and hands back the body stream unread,
	 * so the caller owns it and must close it. Only a 20000 ms connect timeout is set here, with
	 * no read timeout. Returns null when execute or getContent throws IOException or
	 * IllegalStateException.
	 */
	public InputStream getInputStream(String url) {
		// http get webpage
		InputStream inputStream = null;
		HttpParams params = new BasicHttpParams();
		int timeoutConnection = 20000;
		HttpConnectionParams.setConnectionTimeout(params, timeoutConnection);


		DefaultHttpClient httpClient = new DefaultHttpClient(params);

		HttpGet httpget = new HttpGet(url);
		try {
			HttpResponse result = httpClient.execute(httpget);
			HttpEntity entity = result.getEntity();
			inputStream = entity.getContent();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {

			e.printStackTrace();
		}

		return inputStream;
	}
	/**
	 * Joins the values into a path without URL encoding and appends a fixed query; for example
	 * newsId "123", imagename "a.jpg" and publishedDate "p1" give
	 * ".../customthumb/123/a.jpg/p1?w=320". A null argument becomes the text "null".
	 */
	public String createImageUrl(String newsId, String imagename, String publishedDate)

	{
		String image_url = "";
		try {

			image_url = "http://images.apps.detik.com/customthumb/" + newsId + "/" + imagename  + "/" + publishedDate + "?w=320";

		}
		catch(Exception exp)
		{
			exp.printStackTrace();
		}
		return image_url;
	}
	
	/**
	 * Expects an object whose "root" value holds an object with a "Match" array. Android's
	 * org.json getString coerces non-string values, so "root" may be a nested object or a string
	 * containing JSON; either way it is re-parsed into jObj2.
	 */
	public ArrayList<Livescore_Entity> getParesdJSONLive_Score(String json_data) {
		ArrayList<Livescore_Entity> arraylist_loLivescore = new ArrayList<Livescore_Entity>();

		try {
			JSONObject jObj1 = new JSONObject(json_data);

			JSONObject jObj2 = new JSONObject(jObj1.getString("root"));
			JSONArray jArray_Match = jObj2.getJSONArray("Match");
			Livescore_Entity loLivescore;
			// Each match has its own try block, so a bad entry, such as one without "match_id", is
			// skipped and the loop goes on with the rest.
			for (int i = 0; i < jArray_Match.length(); i++) {
				loLivescore = new Livescore_Entity();
				JSONObject oneObject = jArray_Match.getJSONObject(i);
				try {
					// Only entries whose match_status is 1 are kept; getInt also accepts a numeric
					// string such as "1", and any other value, like 0 or 2, skips the entry.
					if (oneObject.getInt("match_status") == 1) {

						Integer match_id = oneObject.getInt("match_id");
						loLivescore.setMatch_id(match_id);
						String matchType = oneObject.getString("match_type");
						loLivescore.setMatch_type(matchType);
						// Every innings field is optional: an absent key leaves the entity's field
						// at its default, and a present number is stored as text, so 245 becomes
						// "245".
						if (oneObject.has("firstinning_team_name") == true) {
							String firstinning_team_name = oneObject
									.getString("firstinning_team_name");
							loLivescore
									.setFirstinning_team_name(firstinning_team_name);
						}
						if (oneObject.has("firstinning_total_runs") == true) {
							String firstinning_total_runs = oneObject
									.getString("firstinning_total_runs");
							loLivescore
									.setFirstinning_total_runs(firstinning_total_runs);
						}
						if (oneObject.has("firstinning_total_wickets_fall") == true) {
							String firstinning_total_wickets_fall = oneObject
									.getString("firstinning_total_wickets_fall");
							loLivescore
									.setFirstinning_total_wickets_fall(firstinning_total_wickets_fall);
						}
						if (oneObject.has("firstinning_total_overs") == true) {
							String firstinning_total_overs = oneObject
									.getString("firstinning_total_overs");
							loLivescore
									.setFirstinning_total_overs(firstinning_total_overs);
						}
						if (oneObject.has("secondinning_team_name") == true) {
							String secondinning_team_name = oneObject
									.getString("secondinning_team_name");
							loLivescore
									.setSecondinning_team_name(secondinning_team_name);
						}
						if (oneObject.has("secondinning_total_runs") == true) {
							String secondinning_total_runs = oneObject
									.getString("secondinning_total_runs");
							loLivescore
									.setSecondinning_total_runs(secondinning_total_runs);
						}
						if (oneObject.has("secondinning_total_wickets_fall") == true) {
							String secondinning_total_wickets_fall = oneObject
									.getString("secondinning_total_wickets_fall");
							loLivescore
									.setSecondinning_total_wickets_fall(secondinning_total_wickets_fall);
						}
						if (oneObject.has("secondinning_total_overs") == true) {
							String secondinning_total_overs = oneObject
									.getString("secondinning_total_overs");
							loLivescore
									.setSecondinning_total_overs(secondinning_total_overs);
						}
						if (oneObject.has("thirdinning_team_name") == true) {
							String thirdinning_team_name = oneObject
									.getString("thirdinning_team_name");
							loLivescore
									.setThirdinning_team_name(thirdinning_team_name);
						}
						if (oneObject.has("thirdinning_total_runs") == true) {
							String thirdinning_total_runs = oneObject
									.getString("thirdinning_total_runs");
							loLivescore
									.setThirdinning_total_runs(thirdinning_total_runs);
						}
						if (oneObject.has("thirdinning_total_wickets_fall") == true) {
							String thirdinning_total_wickets_fall = oneObject
									.getString("thirdinning_total_wickets_fall");
							loLivescore
									.setThirdinning_total_wickets_fall(thirdinning_total_wickets_fall);
						}
						if (oneObject.has("thirdinning_total_overs") == true) {
							String thirdinning_total_overs = oneObject
									.getString("thirdinning_total_overs");
							loLivescore
									.setThirdinning_total_overs(thirdinning_total_overs);
						}
						// The JSON keys are spelled "fourthinning_" while the setters are
						// setForthinning_, so both spellings must stay in step when either side
						// changes.
						if (oneObject.has("fourthinning_team_name") == true) {
							String fourthinning_team_name = oneObject
									.getString("fourthinning_team_name");
							loLivescore
									.setForthinning_team_name(fourthinning_team_name);
						}
						if (oneObject.has("fourthinning_total_runs") == true) {
							String fourthinning_total_runs = oneObject
									.getString("fourthinning_total_runs");
							loLivescore
									.setForthinning_total_runs(fourthinning_total_runs);
						}
						if (oneObject.has("fourthinning_total_wickets_fall") == true) {
							String fourthinning_total_wickets_fall = oneObject
									.getString("fourthinning_total_wickets_fall");
							loLivescore
									.setForthinning_total_wickets_fall(fourthinning_total_wickets_fall);
						}
						if (oneObject.has("fourthinning_total_overs") == true) {
							String fourthinning_total_overs = oneObject
									.getString("fourthinning_total_overs");
							loLivescore
									.setForthinning_total_overs(fourthinning_total_overs);
						}
						// Added only after every present field is set, so an exception partway
						// through drops the whole match rather than adding a partly filled one.
						arraylist_loLivescore.add(loLivescore);
					}
				}
				catch (Exception exp) {
					exp.printStackTrace();
				}
			}

		}
		catch(Exception exp)
		{
			// Malformed text or a missing "root" or "Match" key lands here, and the method returns
			// the entries gathered so far, which is an empty list when parsing failed before the
			// loop.
			exp.printStackTrace();
		}

		return arraylist_loLivescore;

	}

}
