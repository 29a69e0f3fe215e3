package zaldarex;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Reads the latest released version from the address the mod names and logs it when it differs
 * from this one. Runs once, in the background.
 */
public class ThreadVersionCheckGS extends Thread
{
	public static String remoteVersion;

	public ThreadVersionCheckGS()
	{
		super(ThreadVersionStrings.decode(""));
		// Daemon, so a slow or hung request never keeps the JVM from exiting.
		this.setDaemon(true);
	}

	public static void startCheck()
	{
		new ThreadVersionCheckGS().start();
	}

	@Override
	public void run()
	{
		try
		{
			URL url = new URL(ThreadVersionStrings.decode(""));
			BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));

			try
			{
				// Only the first line is read; an empty response gives null and nothing is logged.
				remoteVersion = reader.readLine();
			}
			finally
			{
				reader.close();
			}

			// Trimmed so a trailing newline or space is not read as a different version.
			if (remoteVersion != null && !remoteVersion.trim().equals(ZaldaRex.VERSION))
			{
				ZaldaRex.info(ThreadVersionStrings.decode("") + remoteVersion.trim());
			}
		}
		catch (IOException e)
		{
			// MalformedURLException is an IOException too, so a bad address ends here, logged and
			// not thrown.
			ZaldaRex.info(ThreadVersionStrings.decode(""));
		}
	}
}
