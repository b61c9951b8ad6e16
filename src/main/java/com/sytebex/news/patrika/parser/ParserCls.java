package com.sytebex.news.patrika.parser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Xml;
import android.view.ContextThemeWrapper;

import com.brabelor.newslib.template.ArticleCls;
import com.brabelor.newslib.template.ImageCls;
import com.brabelor.newslib.template.ImageContainer;
import com.brabelor.newslib.utilities.MyLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Downloads and parses XML feeds. Parsed articles accumulate in arrayList_Article, which
 * parseSearchData never clears, so repeated calls append to the same list.
 */
public class ParserCls implements Serializable {
	private static final long serialVersionUID = 1L;
	final String TAG = "ParserCls";
	ArrayList<ArticleCls> arrayList_Article = new ArrayList<ArticleCls>();

	Context cntxtParserCls = null;
	private DownloadHelper downloadHelper;

	Utilities mUtilities;
	/**
	 * Incremented before each use, so the first parsed item gets link ID "102", the next "103",
	 * and so on. It is never reset, so IDs keep rising across calls on the same instance.
	 */
	int icount = 101;
	public enum ParserType {
		LOW, MEDIUM, HIGH;
	};

	boolean bIsDownloaded = false;

	float versionNo = 0.0f;
	float versionSaved = 0.0f;

	private File fileLocal;
	public boolean bIsLocal = false;

	String strXMLURL;
	String XML_NAME_IN_ASSETS;
	float XML_VERSION_IN_ASSETS;

	ParserType parserType;

	public ParserCls(Context context, ParserType parserType) {
		this.cntxtParserCls = context;
		this.parserType = parserType;
		mUtilities = new Utilities(cntxtParserCls);
		downloadHelper = new DownloadHelper(cntxtParserCls);
	}

	public ArrayList<ArticleCls> getArrayList_Article() {
		return arrayList_Article;
	}

	public void setArrayList_Article(ArrayList<ArticleCls> arrayList_Article) {
		this.arrayList_Article = arrayList_Article;
	}

	public Float getVersion() {
		return versionNo;
	}

	public void setVersion(float versionNo) {
		this.versionNo = versionNo;
	}

	/**
	 * Copies the asset to the external storage directory with ".xml" removed from its name, e.g.
	 * "news.xml" becomes "news". The directory is created if missing. versionSaved is written to
	 * "VERSION" only after the copy succeeds.
	 */
	private boolean copyFileFromAssets(String strXMLNameInAssets) {

		MyLog.d(TAG, "started copying file from assets");
		boolean bIsCopied = false;
		AssetManager assetManager = cntxtParserCls.getAssets();

		String strDestinationFileName = Environment
				.getExternalStorageDirectory().getAbsolutePath()
				+ "/"
				+ DownloadHelper.strDirectory
				+ "/"
				+ strXMLNameInAssets.replace(".xml", "");

		String strDestinationDir = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ "/" + DownloadHelper.strDirectory + "/";

		File file = new File(strDestinationDir);
		if (!file.exists()) {
			file.mkdirs();
		}

		try {
			File file1 = new File(strDestinationFileName);

			InputStream inputStream = assetManager.open(strXMLNameInAssets);
			OutputStream outputStream = new FileOutputStream(file1);

			copyFile(inputStream, outputStream);
			inputStream.close();
			inputStream = null;
			outputStream.flush();
			outputStream.close();
			outputStream = null;

			bIsCopied = true;
			MyLog.d(TAG, "success copying file from assets");

		} catch (IOException e) {
			MyLog.d(TAG, "failure copying file from assets");
			bIsCopied = false;
			e.printStackTrace();
		}
		if (bIsCopied) {
			// save version
			SharedPreferences mSharedPreferences = PreferenceManager
					.getDefaultSharedPreferences(cntxtParserCls);
			SharedPreferences.Editor editor = mSharedPreferences.edit();

			editor.putFloat("VERSION", versionSaved);
			editor.commit();
		}
		return bIsCopied;
	}
	public void generateNoteOnSD(String sFileName) {
		try {
			File root = new File(Environment.getExternalStorageDirectory(),
					"Notes");
			if (!root.exists()) {
				root.mkdirs();
			}
			File gpxfile = new File(root, sFileName);
			FileWriter writer = new FileWriter(gpxfile);
			writer.append("");
			writer.flush();
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies in 1 KB chunks until read returns -1. Neither stream is closed here; the caller owns
	 * both.
	 */
	private void copyFile(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[1024];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}

	/**
	 * When online, reads the version from the feed, saves the server copy to the SD card, then
	 * compares it with the "VERSION" preference. Returns false on a network or parse exception,
	 * and also when the stored version is not older and the local file exists. Every other path
	 * returns true. When offline, versionNo keeps its previous value, which starts at 0.0.
	 */
	public boolean parseVersion(String strXMLNameInAssets, String strXMLURL) {
		boolean bIsSuccess = false;
		this.strXMLURL = strXMLURL;
		MyLog.d("PARSER CLS","=================== VERSION PARSING IS STARTED ===============");
		// Check If Device is Connected To Internet
		if (mUtilities.isOnline(cntxtParserCls) == false) {
			MyLog.d("CONNECTION STATUS","DEVICE IS DISCONNECTED.....................");
		} else {
			MyLog.d("CONNECTION STATUS","DEVICE IS CONNECTED.....................");
			// Step1: Check version of file from server if connected
			try {
				String strVersion = "";
				URLConnection urlconnection;
				String line = "";
				String TotalString = "";

				// 1. create parser
				XmlPullParser xpp = Xml.newPullParser();

				// 2. connect to location where xml file is to be downloaded
				URL urlForXML = new URL(strXMLURL);

				// 3. set parser factory and parser
				XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
				factory.setNamespaceAware(false);
				XmlPullParser parser = factory.newPullParser();
				parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);

				// 4.open connection to url from where xml is to be downloaded
				urlconnection = urlForXML.openConnection();

				// This is a process-wide system property, so it affects every later connection in
				// the app, not just this one.
				System.setProperty("http.keepAlive", "false");

				// 5. connect to that url
				urlconnection.connect();

				// 6. read data from that url and convert it to string in order
				// to store it to sd card
				line = convertStreamToString(urlconnection.getInputStream());

				// 7. set input stream in parser in order to parse
				parser.setInput(getStreamFromString(line), "UTF-8");
				// START PARSING****************************************

				// start parsing for version
				InputStream inputStream = getStreamFromString(line);

				// copy the file from server to sd card
				downloadHelper.CopyXmlFileFromServer(strXMLURL, inputStream);

				// Only a Content start tag with exactly one attribute sets the version. A value
				// that is not a float throws NumberFormatException, which the catch turns into a
				// false return.
				int iEventType = parser.getEventType();

				while (iEventType != XmlPullParser.END_DOCUMENT) {
					switch (iEventType) {


					case XmlPullParser.START_TAG:
						if (parser.getName().equalsIgnoreCase("Content")) {
							// check for Attribute
							if (parser.getAttributeCount() == 1) {
								// get attribute at 0 position
								strVersion = parser.getAttributeValue(0);
								setVersion(Float.parseFloat(strVersion));
								MyLog.d("XML VERSION", "set version="+versionNo+"; parsed version="+strVersion);
							}
						}
						break;
					case XmlPullParser.END_TAG:
						break;
					case XmlPullParser.TEXT:
						TotalString = parser.getText();
						break;
					default:
						break;
					}

					iEventType = parser.next();
				}

				// END PARSING****************************************
			} catch (Exception e) {
				e.printStackTrace();
				return bIsSuccess;
			}
		}
		MyLog.d("XML VERSION", " versionNo="+versionNo);
		SharedPreferences mSharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(cntxtParserCls);

		// get version from shared preferences
		versionSaved = mSharedPreferences.getFloat("VERSION", 0.0f);

		// Strips the directory and the extension, e.g. "xml/news.xml" gives "news". The name must
		// contain a "." after its last "/". Otherwise substring throws, and that happens outside
		// the try block.
		int start = strXMLNameInAssets.lastIndexOf("/")+1;
		int end = strXMLNameInAssets.lastIndexOf(".");
		String fileName = strXMLNameInAssets.substring(start, end);
		
		String sPathString = String.valueOf(Environment.getExternalStorageDirectory());
		String strFilePath = sPathString + DownloadHelper.strDirectory + fileName;
		fileLocal = new File(strFilePath);
		MyLog.d("PARSER CLS","fileLocal = " + fileLocal);
		
		// condition if version saved is less than version number then copy file
		// from server to sdcard
		if (versionSaved < versionNo) {
			showNewVersionDialog();
			bIsSuccess = copyNewFileFromServer();
			if (bIsSuccess) {
				MyLog.d("PARSER CLS","versionSaved < versionNo");
				// save version
				SharedPreferences.Editor editor = mSharedPreferences.edit();

				editor.putFloat("VERSION", versionNo);
				editor.commit();
				return bIsSuccess;
			}
		}
		// else check if file exists on sd card
		else {
			boolean bIsFileExistsOnSDCard = fileLocal.exists();
			if (bIsFileExistsOnSDCard) {
				// check version for assets and existing file
				if (versionSaved == versionNo) {
					MyLog.d("PARSER CLS", "versionSaved == versionNo");
					MyLog.d("PARSER CLS", "file.exists()");
					bIsLocal = true;
					MyLog.d("PARSER CLS","fileLocal = "+fileLocal);
				}
				return bIsSuccess;
			}
		}
		MyLog.d("PARSER CLS","VERSION NO="+versionNo);
		MyLog.d("PARSER CLS","VERSION SAVED="+versionSaved);
		return true;
	}

	private void showNewVersionDialog() {
		ContextThemeWrapper alertDialogWrapper = new ContextThemeWrapper(cntxtParserCls, android.R.style.Theme_Holo_Light_Dialog);
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(alertDialogWrapper);

		// set title
		alertDialogBuilder.setTitle("New Content Available");

		// set dialog message
		alertDialogBuilder
		.setMessage("New songs list is available on server. Do you wish to download this new content?")
		.setPositiveButton("Yes. Download",
				new DialogInterface.OnClickListener() {
					// Repeats the download and stores versionNo only if the copy succeeds.
					public void onClick(DialogInterface dialog, int id) {
						boolean bIsContentCopied = copyNewFileFromServer();
						if (bIsContentCopied) {
							MyLog.d("PARSER CLS","versionSaved < versionNo");
							// save version
							SharedPreferences mSharedPreferences = PreferenceManager
									.getDefaultSharedPreferences(cntxtParserCls);
							SharedPreferences.Editor editor = mSharedPreferences.edit();

							editor.putFloat("VERSION", versionNo);
							editor.commit();
						}
						dialog.dismiss();
						dialog.cancel();
					}
				});

		alertDialogBuilder.setNegativeButton("No. Continue",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
						dialog.cancel();
					}
				});
	}

	/**
	 * On an exception the bIsDownloaded field keeps its previous value, so the result reflects the
	 * last recorded download rather than this call alone.
	 */
	final boolean copyNewFileFromServer() {
		URLConnection urlConnection;
		try {
			// 1. connect to location where xml file is to be downloaded
			URL urlForXML = new URL(strXMLURL);

			// 2.open connection to url from where xml is to be downloaded
			urlConnection = urlForXML.openConnection();

			System.setProperty("http.keepAlive", "false");

			// 3. connect to that url
			urlConnection.connect();

			// 4. read data from that url
			InputStream inputStream = urlConnection.getInputStream();

			// 5. convert downloaded data to string in order to store it to sd card
			String line = convertStreamToString(inputStream);

			// 6. copy the file from server to sd card
			bIsDownloaded = downloadHelper.CopyXmlFileFromServer(
					strXMLURL, getStreamFromString(line));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bIsDownloaded;
	}

	/**
	 * RSS Parser for Feed(RSS) news
	 */
	public ArrayList<ArticleCls> parseSearchData(String strXMLURL) {
		int iEventType;
		ArticleCls objArticleCls = null;
		String sTag = null;

		String strCurrentTag = "";
		String TotalString = "";

		try {
			// 1. create parser
			XmlPullParser xpp = Xml.newPullParser();
			// 2. connect to location where xml file is to be downloaded
			URL urlForXML = new URL(strXMLURL);

			// 3. set parser factory and parser
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(false);
			XmlPullParser parser = factory.newPullParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			// 4.open connection to url from where xml is to be downloaded
			URLConnection urlconnection = urlForXML.openConnection();

			System.setProperty("http.keepAlive", "false");
			// 5. connect to that url
			urlconnection.connect();
			// 6. read data from that url
			InputStream is = urlconnection.getInputStream();
			String line = "";
			// 7. convert downloaded data to string in order to store it to sd
			// card

			line = convertStreamToString(is);
			// 8. set input stream in parser in order to parse
			parser.setInput(getStreamFromString(line), "UTF-8");
			// START PARSING****************************************
			iEventType = parser.getEventType();
			while (iEventType != XmlPullParser.END_DOCUMENT) {

				switch (iEventType) {
				case XmlPullParser.START_TAG:
					sTag = parser.getName();
					// strCurrentTag is never reset, so it stays "item" after the first item.
					if (parser.getName().equalsIgnoreCase("item")) {
						objArticleCls = new ArticleCls();
						strCurrentTag = "item";
					}
					break;
				case XmlPullParser.END_TAG:
					sTag = parser.getName();
					// Each closed item gets the next icount value as its link ID before it is
					// added.
					if (sTag.equalsIgnoreCase("item")) {
						icount++;
						objArticleCls.setStrAppLinkID(""+icount);
						arrayList_Article.add(objArticleCls);
					}

					// Parsing stops at the closing rss tag, and anything after it is ignored.
					if (sTag.equalsIgnoreCase("rss"))
						return arrayList_Article;
					break;
				case XmlPullParser.TEXT:

					// Text events also arrive for whitespace between tags, hence the filters
					// below.
					TotalString = parser.getText();

					if (strCurrentTag.equalsIgnoreCase("item")) {
						// Titles and descriptions of 7 characters or fewer are dropped by the
						// length check.
						if (sTag.equalsIgnoreCase("title")
								&& !TotalString.trim().equals("")
								&& TotalString.trim() != "\n"
								&& TotalString.length() > 7) {
							objArticleCls.setStrTitle
							(Html.fromHtml(TotalString).toString());
						}

						if (sTag.equalsIgnoreCase("description")
								&& !TotalString.trim().equals("")
								&& TotalString.trim() != "\n"
								&& TotalString.length() > 7) {
							objArticleCls.setStrDescription(TotalString);
						}
						// Links and images are accepted only when the text contains "http".
						if (sTag.equalsIgnoreCase("link")
								&& TotalString.contains("http")) {
							objArticleCls.setStrLink(TotalString);
						}
						if (sTag.equalsIgnoreCase("image")
								&& TotalString.contains("http")) {
							objArticleCls.setStrImg(TotalString);

							// Each image becomes a one-entry container under column "description".
							ArrayList<ImageCls> list = new ArrayList<>();

							ImageContainer container = new ImageContainer();
							ImageCls cls = new ImageCls();
							cls.setStrImageURL(TotalString);
							cls.setStrColumnName("description");
							cls.setStrReferenceId("101010");
							list.add(cls);
							container.setAlCustomImages(list);
							objArticleCls.setImageContainer(container);
						}
						if (sTag.equalsIgnoreCase("pubDate")
								&& !TotalString.contains("\n")
								&& TotalString != "") {
							objArticleCls.setStrPubDate(TotalString);
						}
						if (sTag.equalsIgnoreCase("categoryname")
								&& !TotalString.contains("\n")
								&& TotalString != "") {
							objArticleCls.setStrCategory(TotalString);

						}
					}

					break;
				default:
					break;
				}
				// 9. read next event and compare its type in next iteration
				iEventType = parser.next();
			}

			// END PARSING*******************************************************
		} catch (Exception e) {
			e.printStackTrace();
		}
		return arrayList_Article;
	}

	static String convertStreamToString(InputStream inputStream) {
		// The "\\A" delimiter matches only at the start of input, so next() returns the whole
		// stream as one token. An empty stream gives "".
		java.util.Scanner s = new java.util.Scanner(inputStream, "UTF-8").useDelimiter("\\A");
		String text = s.hasNext() ? s.next() : "";
		// Closing the scanner closes the stream, and with it the connection's socket.
		s.close();
		return text;
	}

	/**
	 * Encodes as UTF-8 to match the encoding passed to parser.setInput. Returns null only if UTF-8
	 * is unsupported.
	 */
	InputStream getStreamFromString(String string) {
		InputStream is = null;
		try {
			is = new ByteArrayInputStream(string.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return is;
	}

	/**
	 * Always returns true.
	 */
	public boolean isDataEmpty() {
		return true;
	}
}
