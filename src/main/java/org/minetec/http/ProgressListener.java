package org.minetec.http;

/**
 * 下载进度监听，在主线程回调
 */
public interface ProgressListener {

	/**
	 * @param bytesRead     已读取字节数
	 * @param contentLength 总字节数，未知时为-1
	 * @param done          是否读取完毕
	 */
	void postUpdate(long bytesRead, long contentLength, boolean done);
}
