/*
 * Writes strings to files in the app's private files directory and downloads HTTP response bodies
 * as text. The constructor stores that directory, with a trailing slash, in the static
 * strDirectory, which CJSONParser also reads, so a DownloadHelper must be created before either
 * class builds file paths. getNewsResponse checks Utility.isOnline before delegating to
 * getNewsResponseFromServer, and both return null instead of throwing.
 */
package com.sytebex.news.parser.json;

import android.content.Context;

import com.sytebex.news.sytebex.helper.Utility;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Scanner;

import org.apache.http.conn.ConnectTimeoutException;

public class DownloadHelper
{
    public static String strDirectory;

    Context context;
    
    public DownloadHelper(Context context)
    {
        this.context = context;
        strDirectory = context.getFilesDir() + "/";
    }

    /**
     * Returns false on any exception, for example a null Data; a file partly written before the
     * failure is left on disk.
     */
    public boolean  CopyXmlFileFromServer(String fileName, String Data)
    {

        boolean bIsSaved = true;
        OutputStream output = null;
        try
        {

            InputStream input = new ByteArrayInputStream(Data.getBytes("UTF-8"));



            File dir = new File (strDirectory);
            if(!dir.exists())
                dir.mkdirs();

            File file = new File(dir + "/" + fileName);

            if(file.exists())

                file.delete();

            output = new FileOutputStream(file);
            copyFile(input, output);



            input.close();
            // Flush the output

            output.flush();

            // Close the streams
            output.close();

        } catch (Exception e)
        {
            e.printStackTrace();
            bIsSaved = false;
            if(output != null)
                try { output.close(); } catch (IOException e1) { e1.printStackTrace(); }
        }
        return bIsSaved;
    }

    private void copyFile(InputStream in, OutputStream out) throws IOException
    {
        // Create a buffer to store the data read from the input stream

        byte[] buffer = new byte[1024];

        int count;
        // Writes only the count bytes actually read, so a 1300-byte payload goes out as 1024 bytes
        // and then 276.
        while ((count = in.read(buffer)) != -1)
        {

            out.write(buffer, 0, count);

        }
    }
    public String getNewsResponse(String url, boolean renewCache)
    {
        url.replaceAll("[^A-Za-z0-9]", "");
        if(Utility.isOnline())
            return getNewsResponseFromServer(url);
        else
            return null;
    }
    /**
     * The three specific catches must come before IOException because they are its subclasses, and
     * all of them lead to a null result. For an error HTTP status, getInputStream throws
     * IOException, so that case also gives null.
     */
    String getNewsResponseFromServer(String strUrl)
    {
        HttpURLConnection urlConnection = null;
        try
        {
            URL url = new URL(strUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            return convertStreamToString(urlConnection.getInputStream());
        } catch (UnknownHostException e)
        {
            e.printStackTrace();
        } catch (SocketTimeoutException e)
        {
            e.printStackTrace();
        } catch (ConnectTimeoutException e)
        {
            e.printStackTrace();
        } catch (IOException e)
        {
            e.printStackTrace();
        } finally
        {
            // The returned string is fully built before this finally runs, so disconnecting cannot
            // cut off the body.
            if(urlConnection != null)
                urlConnection.disconnect();
        }
        return null;

    }


    static String convertStreamToString(java.io.InputStream is)
    {

        Scanner s = new Scanner(is, "UTF-8").useDelimiter("\\A");

        return s.hasNext() ? s.next() : "";

    }


}
