/*
 * Holds the listener for one packet code plus the worker threads allowed to run it, given as a
 * comma-separated string that init parses into integers.
 */
package cn.com.pelribex.netcomm.ws.framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Websocket消息映射
 */
public class WSMapping {
	// ws消息处理线程号
	private List<Integer> threadList;
	// 扩展属性
	private Map<String, String> extendParam = new HashMap<String, String>();
	// ws分派线程号字符串
	private String threadString;
	// 处理类
	private IWSListener iwsListener;

	public WSMapping() {
	}
	
	public WSMapping( String threadNo, IWSListener iwsListener ) {
		this.threadString = threadNo;
		this.iwsListener = iwsListener;
	}

	/**
	 * Rebuilds the list on each call. Null or "" yields an empty list, which means inline
	 * handling, and "1,3" gives [1, 3]. A non-numeric or space-padded entry such as "1, 3" makes
	 * Integer.valueOf throw.
	 */
	public void init(){
		threadList = new ArrayList<Integer>();
		if( threadString == null || threadString.equals("")){
			return;
		}
		String[] strArray = threadString.split(",");
		for( int i=0;i<strArray.length;i++){
			threadList.add(Integer.valueOf(strArray[i]));
		}
	}
	
	public IWSListener getIwsListener() {
		return iwsListener;
	}

	public void setIwsListener(IWSListener iwsListener) {
		this.iwsListener = iwsListener;
	}

	
	public String getThreadString() {
		return threadString;
	}

	public void setThreadString(String threadString) {
		this.threadString = threadString;
	}

	/**
	 * Null until init has run.
	 */
	public List<Integer> getThreadList() {
		return threadList;
	}
	public Map<String, String> getExtendParam() {
		return extendParam;
	}

	public void setExtendParam(Map<String, String> extendParam) {
		this.extendParam = extendParam;
	}

	
}
