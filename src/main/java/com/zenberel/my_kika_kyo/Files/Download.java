/*
 * Abstract downloader that streams a URL into a local file in 8 KB chunks, reports each chunk
 * through progress() and ends with finished(), both of which subclasses supply.
 * setUrlAndFileDestination() must run before any download method. The OkHttp methods pick a client
 * by URL keywords and may route through a local Tor or I2P proxy, while the other two methods use
 * the platform URLConnection; four of the five download methods can continue a partial file. A
 * volatile stop flag, raised by stop() from another thread, ends any loop after its current chunk.
 * The instance adds itself to a MyMethods registry on construction and removes itself in
 * destroy().
 */
package com.zenberel.my_kika_kyo.Files;

import com.zenberel.my_kika_kyo.AndroidApplication;
import com.zenberel.my_kika_kyo.MyMethods;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import org.apache.commons.lang3.StringUtils;

/**
 * Downloads a file and if the file already exists, then resume the download<br>
 * <br>
 * Try stop() to stop a download quietly<br>
 */
public abstract class Download {

	/**
	 * Also matched by case-insensitive substring against the keyword list and the markers ".onion"
	 * and "i2p" to choose the client and proxy.
	 */
	String url;
	/**
	 * Written in place; the resuming methods use its current length as the offset to continue
	 * from.
	 */
	File destinationFile;

	/**
	 * if this value is true, the listener will stop downloading now
	 */
	volatile boolean stop = false;
	
	int previousPercentage;
	/**
	 * used for OKhttp method
	 */
	long totalBytesRead;

	public Download() {

		// Registers the instance in the MyMethods download list; destroy() removes it again.
		MyMethods.add_Download(this);

	}

	/**
	 * Must be called before any download method, since each one reads both fields.
	 */
	public void setUrlAndFileDestination(String url, File destinationFile) {

		this.url = url;
		this.destinationFile = destinationFile;

	}
	

	/**
	 * Called when a download loop ends, whether by end of stream or by stop, and also on the early
	 * return when the local file already reaches the expected size.
	 */
	public abstract void finished();

	/**
	 * The 1st value is the totalsize and 2nd size is the partial size gone
	 * 
	 * @param totalSize
	 * @param size
	 */
	public abstract void progress(long totalSize, long size);

	/**
	 * Download with OkHttp.
	 * <br>
	 * <br>
	 * No resuming download functionality
	 * @throws IOException
	 * @throws SocketTimeoutException
	 * @throws Exception
	 */
	public void download_OKHttp() throws IOException, SocketTimeoutException, Exception {

		Request request = new Request.Builder().url(url).build();

		// The default client trusts self-signed certificates; a URL that contains any keyword from
		// the list switches to the regular client, and the first match wins.
		OkHttpClient client_Base = AndroidApplication.okHttpClient_ThatTrustsSelfSignedCertificates;

		// urls known to have signed certificates use the regular client
		for (String domain : AndroidApplication.keywords_for_urls_with_signed_certificates) {

			if (StringUtils.containsIgnoreCase(url, domain))
			{
				client_Base = AndroidApplication.okHttpClient;
				break;
			}

		}

		OkHttpClient client = null;

		// ".onion" is tested first, so a URL containing both markers goes through the Tor SOCKS
		// proxy on localhost; "i2p" matches anywhere in the URL, host or path.
		if (StringUtils.containsIgnoreCase(url, ".onion"))
		{
			InetSocketAddress proxyAddr = new InetSocketAddress("127.0.0.1", AndroidApplication.proxy_port_Tor);

			Proxy proxy = new Proxy(Proxy.Type.SOCKS, proxyAddr);

			// All three branches set 20-second read and write timeouts, so a read that gets no
			// data for that long throws SocketTimeoutException.
			client = client_Base.newBuilder().proxy(proxy).writeTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
		} else if (StringUtils.containsIgnoreCase(url, "i2p"))
		{
			InetSocketAddress proxyAddr = new InetSocketAddress("127.0.0.1", AndroidApplication.proxy_port_i2p);

			Proxy proxy = new Proxy(Proxy.Type.HTTP, proxyAddr);

			client = client_Base.newBuilder().proxy(proxy).writeTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
		} else {
			client = client_Base.newBuilder().writeTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
		}

		Response response = client.newCall(request).execute();

		// An error status brings an error page, not the file.
		if (!response.isSuccessful()) {
			response.close();
			throw new IOException("download failed: HTTP " + response.code());
		}

		ResponseBody body = response.body();

		// OkHttp returns -1 when the server sends no length, and that -1 is passed on as the total
		// to progress().
		long contentLength = body.contentLength();

		BufferedSource source = body.source();

		// Okio.sink truncates any existing file, so this method always starts from byte zero.
		BufferedSink sink = Okio.buffer(Okio.sink(destinationFile));

		Buffer sinkBuffer = sink.getBuffer();

		long bytesRead = 0;

		totalBytesRead = 0;
		

		System.out.println("Url:" + url);
		System.out.println("destination:" + destinationFile.getAbsolutePath());
		System.out.println("size to be downloaded quietly:" + MyMethods.humanReadableByteCount(contentLength, true));
		System.out.println("Downloading...");

		// Each read moves up to 8192 bytes from the body into the sink's own buffer, and emit()
		// then writes them to disk. On stop, the chunk just read is not emitted here but is still
		// written by the flush below, and it is not counted in progress.
		while ((bytesRead = source.read(sinkBuffer, 8192)) != -1) {

			if(stop)
			{
				System.out.println("stopping download...");
				break;
			}
			
			sink.emit();

			totalBytesRead += bytesRead;

			// Example: with contentLength 20000 and full reads, progress reports 8192, then 16384,
			// then 20000 once the last 3616 bytes arrive.
			progress(contentLength, totalBytesRead);

		}

		sink.flush();

		sink.close();

		source.close();

		response.close();

		System.out.println("Finished downloading!");

		// Runs after a natural end and after a stop alike; inside finished(), isStop() is true
		// only if stop() was called, because destroy() raises the flag afterwards.
		finished();
		
		destroy();
	}

	public void download() throws IOException, Exception {

        URL u = new URL(url);

        // openConnection() only prepares the connection, so request headers such as Range can
        // still be set until connect().
        URLConnection uc = u.openConnection();
        
        // The expected size comes from a separate lookup, not from this connection. Empty text
        // throws, and StringUtils.isNumeric accepts digits only, so a negative or decimal value is
        // also rejected.
        String fileSize_String = MyMethods.fileSizeBeforeDownload(url);
		
        if(StringUtils.isEmpty(fileSize_String))
        {
        
        	throw new Exception("content length empty!");
        
        }
        	
        if(StringUtils.isNumeric(fileSize_String) == false)
        {
        	
        	System.err.println("returned file size is not numeric");
        	
        	throw new Exception("file size not numeric");
        }
		
        
		final long contentLength = Long.parseLong(fileSize_String);

		System.out.println("content lenghth:" + MyMethods.humanReadableByteCount(contentLength, true));

		long count;

		BufferedOutputStream bufferedOutputStream;

		// Example: 3000 bytes on disk out of 10000 sends "Range: bytes=3000-", appends to the file
		// and starts count at 3000, so progress runs from 3000 up to 10000.
		if (destinationFile.exists()) {

			final long fileLength = destinationFile.length();

			uc.setRequestProperty("Range", "bytes=" + fileLength + "-");

			// A local file at or above the expected size counts as complete, so finished() and
			// destroy() run without ever connecting.
			if (fileLength >= contentLength) {
				System.out.println("local file size is same are remote file size:");

				finished();
				
				destroy();

				return;
			}

			bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(destinationFile, true));
			count = fileLength;
			
			System.out.println("resuming from:" + MyMethods.humanReadableByteCount(count, true));

		} else {
			
			bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(destinationFile));
			
			count = 0;

		}

		// connect() sends the request with any Range header, so the response code read below shows
		// whether the server honoured it: 206 for a range, 200 for the whole file.
		uc.connect();

		// A server that ignores the range sends the whole file, which then replaces the part on disk.
		if (count > 0 && uc instanceof HttpURLConnection && ((HttpURLConnection) uc).getResponseCode() == HttpURLConnection.HTTP_OK) {
			bufferedOutputStream.close();
			bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(destinationFile));
			count = 0;
		}

		final BufferedInputStream bufferedInputStream = new BufferedInputStream(uc.getInputStream());

		// The buffer holds 8 KB, but read() may return fewer bytes, so only b bytes are written
		// and counted.
		byte data[] = new byte[1024 * 8];

		int b;

		while ((b = bufferedInputStream.read(data)) != -1) {
			
			// Checked after a read but before the write, so the chunk read when stop is seen is
			// dropped. The partial file ends at the last written chunk, which a later resume
			// continues from.
			if(stop)
			{
				System.out.println("stopping download...");
				break;
			}

			bufferedOutputStream.write(data, 0, b);

			count += b;
			
			progress(contentLength, count);

		}

		bufferedInputStream.close();

		bufferedOutputStream.flush();

		bufferedOutputStream.close();

		finished();

		destroy();
	}

	/**
	 * Uses the same resume logic as download(), but the expected size comes from the caller
	 * instead of a lookup and is not validated.
	 */
	public void download(long fileLength) throws IOException {

		URL u = new URL(url);

		URLConnection uc = u.openConnection();

		long count;

		BufferedOutputStream bufferedOutputStream;

		if (destinationFile.exists()) {

			count = destinationFile.length();

			// Any value of fileLength at or below the local size, including zero or less, makes an
			// existing file count as complete, even an empty one when fileLength is 0.
			if (count >= fileLength) {
				System.out.println("local file size is same are remote file size:");

				finished();

				destroy();

				return;
			}

			uc.setRequestProperty("Range", "bytes=" + count + "-");

			bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(destinationFile, true));

		} else {
			bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(destinationFile));
			count = 0;

		}

		uc.connect();

		// A server that ignores the range sends the whole file, which then replaces the part on disk.
		if (count > 0 && uc instanceof HttpURLConnection && ((HttpURLConnection) uc).getResponseCode() == HttpURLConnection.HTTP_OK) {
			bufferedOutputStream.close();
			bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(destinationFile));
			count = 0;
		}

		final BufferedInputStream bufferedInputStream = new BufferedInputStream(uc.getInputStream());

		byte data[] = new byte[1024 * 8];

		int b;

		while ((b = bufferedInputStream.read(data)) != -1) {

			if(stop)
			{
				System.out.println("stopping download...");
				break;
			}

			bufferedOutputStream.write(data, 0, b);

			count += b;

			progress(fileLength, count);
			

		}

		bufferedInputStream.close();

		bufferedOutputStream.flush();

		bufferedOutputStream.close();

		finished();

		destroy();

	}

	/**
	 * Raises stop so any loop still running ends, logs the id and unregisters from MyMethods. Each
	 * download method's normal return path ends here, after finished().
	 */
	void destroy() {
		this.stop = true;

		System.out.println("removing: "+id);
		
		
		MyMethods.remove_Download(this);
	}

	public void stop() {
		// Only raises the flag; the running loop sees it once its current read returns, which the
		// OkHttp methods bound with their 20-second read timeout.
		this.stop = true;
	}
	
	/**
	 * The default id is the creation time in milliseconds as text; setId() replaces it.
	 */
	String id = ""+new Date().getTime();
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public File getDestinationFile() {
		return destinationFile;
	}

	public boolean isStop() {
		return stop;
	}

	/**
	 * Resumes without a Range header: the whole body is requested, and the bytes already on disk
	 * are skipped from the stream before the rest is appended. Example: with 4000 of 10000 bytes
	 * on disk, it skips 4000 incoming bytes, appends 6000 and reports progress from 4000 up to
	 * 10000 against originalFileSize.
	 */
	public void download_OkHttp_Resume2(long originalFileSize) throws IOException, Exception {
		
		Request request = new Request.Builder().url(url).build();
		
		OkHttpClient client_Base = AndroidApplication.okHttpClient_ThatTrustsSelfSignedCertificates;

		for (String domain : AndroidApplication.keywords_for_urls_with_signed_certificates) {

			if (StringUtils.containsIgnoreCase(url, domain))
			{
				client_Base = AndroidApplication.okHttpClient;
				break;
			}

		}

		OkHttpClient client = null;

		if (StringUtils.containsIgnoreCase(url, ".onion"))
		{
			InetSocketAddress proxyAddr = new InetSocketAddress("127.0.0.1", AndroidApplication.proxy_port_Tor);

			Proxy proxy = new Proxy(Proxy.Type.SOCKS, proxyAddr);

			client = client_Base.newBuilder().proxy(proxy).writeTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
		} else if (StringUtils.containsIgnoreCase(url, "i2p"))
		{
			InetSocketAddress proxyAddr = new InetSocketAddress("127.0.0.1", AndroidApplication.proxy_port_i2p);

			Proxy proxy = new Proxy(Proxy.Type.HTTP, proxyAddr);

			client = client_Base.newBuilder().proxy(proxy).writeTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
		} else {
			client = client_Base.newBuilder().writeTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
		}

		Response response = client.newCall(request).execute();

		// An error status brings an error page, not the file.
		if (!response.isSuccessful()) {
			response.close();
			throw new IOException("download failed: HTTP " + response.code());
		}

		ResponseBody body = response.body();

		body.contentLength();

		BufferedSource source = body.source();

		if (destinationFile.exists()) {


			long fileLength = destinationFile.length();

			if(fileLength >= originalFileSize)
			{
				System.out.println("local file size is same are remote file size:");

				// This early return comes after the request was sent, so the response is closed
				// here.
				response.close();

				finished();
				
				destroy();

				return;
			}
			
			// the full body is requested, so skip the bytes already on disk
			source.skip(fileLength);


			totalBytesRead = fileLength;

			System.out.println("resuming download...");
		} else {
			
			totalBytesRead = 0;
		}
		
			
			
			// appendingSink keeps the existing bytes and creates the file when none exists, so
			// both branches share this sink.
			BufferedSink sink = Okio.buffer(Okio.appendingSink(destinationFile));

			Buffer sinkBuffer = sink.getBuffer();

			long bytesRead = 0;

			
			while ((bytesRead = source.read(sinkBuffer, 8192)) != -1) {

				if(stop)
				{
					System.out.println("stopping download...");
					break;
				}

				sink.emit();

				totalBytesRead += bytesRead;

				progress(originalFileSize, totalBytesRead);


			}

			sink.flush();

			sink.close();

			source.close();

			response.close();

			finished();
			
			destroy();
	}

	/**
	 * Checks the local size before making any request, so a complete file needs no network call,
	 * and sends a Range header only when a shorter partial file exists.
	 */
	public void download_OkHttp_Resume(long originalFileSize) throws IOException, Exception {
		
		long fileLength=0;
		Request request = null;

		if (destinationFile.exists()) 
		{


			fileLength = destinationFile.length();
			
			if(fileLength >= originalFileSize)
			{
				System.out.println("local file size is same are remote file size:");

				finished();
				
				destroy();

				return;
			}
			
			request = new Request.Builder().url(url).addHeader("Range", "bytes=" + fileLength + "-").build();
			
			System.out.println("resuming download...");
			
		}else
		{
			request = new Request.Builder().url(url).build();

		}

		

		OkHttpClient client_Base = AndroidApplication.okHttpClient_ThatTrustsSelfSignedCertificates;

		for (String domain : AndroidApplication.keywords_for_urls_with_signed_certificates) {

			if (StringUtils.containsIgnoreCase(url, domain))
			{
				client_Base = AndroidApplication.okHttpClient;
				break;
			}

		}

		OkHttpClient client = null;

		if (StringUtils.containsIgnoreCase(url, ".onion"))
		{
			InetSocketAddress proxyAddr = new InetSocketAddress("127.0.0.1", AndroidApplication.proxy_port_Tor);

			Proxy proxy = new Proxy(Proxy.Type.SOCKS, proxyAddr);

			client = client_Base.newBuilder().proxy(proxy).writeTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
		} else if (StringUtils.containsIgnoreCase(url, "i2p"))
		{
			InetSocketAddress proxyAddr = new InetSocketAddress("127.0.0.1", AndroidApplication.proxy_port_i2p);

			Proxy proxy = new Proxy(Proxy.Type.HTTP, proxyAddr);

			client = client_Base.newBuilder().proxy(proxy).writeTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
		} else {
			client = client_Base.newBuilder().writeTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
		}

		Response response = client.newCall(request).execute();

		// An error status brings an error page, not the file.
		if (!response.isSuccessful()) {
			response.close();
			throw new IOException("download failed: HTTP " + response.code());
		}

		ResponseBody body = response.body();

		body.contentLength();

		BufferedSource source = body.source();

			// A server that ignores the range sends the whole file, which then replaces the part on disk.
			if (response.code() != HttpURLConnection.HTTP_PARTIAL) {
				// Without a Range header the server answers 200, so this branch also covers a
				// fresh download; a zero offset selects the truncating sink below.
				fileLength = 0;
			}
			BufferedSink sink = Okio.buffer(fileLength > 0 ? Okio.appendingSink(destinationFile) : Okio.sink(destinationFile));

			Buffer sinkBuffer = sink.getBuffer();

			long bytesRead = 0;

			// Progress counts from the kept offset, so a 206 resume from 3000 bytes reports 3000
			// plus each chunk, measured against originalFileSize.
			totalBytesRead = fileLength;
			while ((bytesRead = source.read(sinkBuffer, 8192)) != -1) {

				if(stop)
				{
					System.out.println("stopping download...");
					break;
				}


				sink.emit();

				totalBytesRead += bytesRead;
				
				progress(originalFileSize, totalBytesRead);

			}

			sink.flush();

			sink.close();

			source.close();

			finished();
			
			destroy();
	}
}
