/*
 * Downloads the image named by each related app from the API base URL and saves it as a PNG in a
 * private app directory. Names that already have a file, or that resolve outside that directory,
 * are skipped. getCacheFile builds paths in the same directory, so callers find what
 * downloadImages stored. Each app is handled on its own: a failure is printed and the loop moves
 * on.
 */
package app.related;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class ImageDownloader {
	/**
	 * Compares canonical paths, so ".." and links are resolved first. The added separator stops a
	 * sibling directory whose name only starts with the same text from matching. For example, an
	 * image name of "../x.png" resolves outside the directory and returns false.
	 */
	private static boolean isInsideDirectory(File directory, File file) throws IOException
	{
		String base = directory.getCanonicalPath() + File.separator;
		return file.getCanonicalPath().startsWith(base);
	}

	public static File getCacheFile(Context con, String fileName)
	{
		ContextWrapper cw = new ContextWrapper(con);
		File directory = cw.getDir("BoysSurpriseEggsimageDir", Context.MODE_PRIVATE);
	    
		File file = new File(directory, fileName);

		return file;
	}
	
	public void downloadImages(List<RelatedApp> list, Context context)
	{
		for(RelatedApp app: list)
		{
			try
			{
				ContextWrapper cw = new ContextWrapper(context);
	
				File directory = cw.getDir("BoysSurpriseEggsimageDir", Context.MODE_PRIVATE);
			    
				File file = new File(directory, app.imageName);
				if (!isInsideDirectory(directory, file))
				{
					continue;
				}
				boolean fileExists = false;
				// An existing file is taken as complete and is never fetched again.
				if (file.exists()) 
				{
				    fileExists = true;
				}
				
				if (!fileExists) 
				{
					HttpURLConnection connection  =null;
					try 
					{
							String imageURL = RelatedAppStore.apiUrl + app.imageName;
							URL url = new URL(imageURL);
					        connection = (HttpURLConnection) url.openConnection();
							
							
					        connection.setDoInput(true);
					        connection.connect();
					        
					        
					        InputStream input = connection.getInputStream();
							
							// If the body is not a decodable image, decodeStream returns null,
							// compress then throws, and the catch below deletes the file.
							Bitmap bmp = BitmapFactory.decodeStream(input);
					        

					        OutputStream fOutputStream = null;
					        
					        try 
					        {
					            fOutputStream = new FileOutputStream(file);
	
					            bmp.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream);
					        } 
					        catch (Exception e) 
					        {
					            e.printStackTrace();
					            // Nothing was written: drop the empty file so that the next pass downloads it again
					            file.delete();
					        }
							finally 
							{
								try 
								{
									fOutputStream.close();
								} 
								catch (IOException e) 
								{
									e.printStackTrace();
								}
							}
							
					} catch (IOException e) 
					{
						e.printStackTrace();
					}
					finally
					{
						if (connection != null)
							connection.disconnect();
					}
				}
			}
			catch(Exception ex)
			{
				// Catching here keeps one bad entry, such as a name that fails to canonicalize,
				// from stopping the rest of the list.
				ex.printStackTrace();
			}
		}
	}
}
