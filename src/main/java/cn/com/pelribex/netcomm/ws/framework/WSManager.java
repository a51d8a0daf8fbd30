/*
 * Routes WebSocket packets to the listener registered for their code. The listener either runs at
 * once on the calling thread or is queued as a task on a frame worker thread. init must run before
 * any dispatch: it builds the pool unless one was injected, and it has each mapping parse the
 * thread list that dispatchWS reads. Queued tasks carry the reflective handle to handleWS, so both
 * paths end there. Text conversion goes through pluggable codecs, JSON by default.
 */
package cn.com.pelribex.netcomm.ws.framework;

import cn.com.pelribex.frame.FrameConsumeImpl;
import cn.com.pelribex.frame.FrameThreadManager;
import cn.com.pelribex.netcomm.ws.framework.codec.IWSDecode;
import cn.com.pelribex.netcomm.ws.framework.codec.IWSEncode;
import cn.com.pelribex.netcomm.ws.framework.codec.JsonWSDecode;
import cn.com.pelribex.netcomm.ws.framework.codec.JsonWSEncode;

import io.netty.channel.Channel;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 派发HandleWsPacket
 */
public class WSManager{
	private final static Logger logger = LoggerFactory.getLogger(WSManager.class);
	/**
	 * Handle to handleWS(WSPacket), resolved once at class load and shared by all queued tasks; it
	 * stays null if the lookup fails.
	 */
	private static Method method;
	
	// 帧任务处理器
	protected FrameThreadManager frameThreadManager;
	// 线程数量
	private int nThreads = 10;

	// 线程名称前缀
	private String namePrefix = "FrameThread_";
	/**
	 * 线程任务处理间隔（毫秒）
	 */
	private int cycleInterval = 500;

	// 消息映射MAP
	protected Map<String, WSMapping> wsMappingMap = new HashMap<String, WSMapping>();

	// 默认的ws解码器
	private IWSDecode wsDecode = new JsonWSDecode();;
	private IWSEncode wsEncode = new JsonWSEncode();;

	public WSManager(){
		
	}

	static{
		try {
			method = WSManager.class.getMethod( "handleWS", new Class[]{ WSPacket.class });
		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}
	
	public FrameThreadManager getFrameThreadManager() {
		return frameThreadManager;
	}



	public void setFrameThreadManager(FrameThreadManager frameThreadManager) {
		this.frameThreadManager = frameThreadManager;
	}



	public int getnThreads() {
		return nThreads;
	}

	public void setnThreads(int nThreads) {
		this.nThreads = nThreads;
	}

	public String getNamePrefix() {
		return namePrefix;
	}

	public void setNamePrefix(String namePrefix) {
		this.namePrefix = namePrefix;
	}
	
	public int getCycleInterval() {
		return cycleInterval;
	}

	public void setCycleInterval(int cycleInterval) {
		this.cycleInterval = cycleInterval;
	}

	
	public Map<String, WSMapping> getWsMappingMap() {
		return wsMappingMap;
	}

	public void setWsMappingMap(Map<String, WSMapping> wsMappingMap) {
		this.wsMappingMap = wsMappingMap;
	}

	public IWSDecode getWsDecode() {
		return wsDecode;
	}

	public void setWsDecode(IWSDecode wsDecode) {
		this.wsDecode = wsDecode;
	}



	public IWSEncode getWsEncode() {
		return wsEncode;
	}



	public void setWsEncode(IWSEncode wsEncode) {
		this.wsEncode = wsEncode;
	}



	public void init() throws Exception{
		// An injected manager is used as given, and its init is not called here.
		if( frameThreadManager == null ){
			frameThreadManager = new FrameThreadManager();
			frameThreadManager.setThreadNum( nThreads );
			frameThreadManager.setNamePrefix(namePrefix);
			frameThreadManager.setCycleInterval( cycleInterval );
			
			frameThreadManager.init();
		}
		// Mappings added after this call have no thread list yet.
		Object[] keys = wsMappingMap.keySet().toArray();
		for( int i=0; i<keys.length; i++ ){
			String key = String.valueOf( keys[i] );
			wsMappingMap.get( key ).init();
		}
	}
	
	// main派发（哪个线程）
	public boolean dispatchWS( WSPacket wsPacket ){
		if( wsPacket == null ){
			logger.warn("派发ws包为空");
			return false;
		}
		int threadNo = -1;
		
		FrameConsumeImpl impl = null;
		if( wsMappingMap.containsKey(wsPacket.getWsCode() )){
			WSMapping wsMapping = wsMappingMap.get(wsPacket.getWsCode()); 
			// An empty list runs the listener inline on the caller and returns true.
			if( wsMapping.getThreadList().size() == 0 ){
				return handleWS(wsPacket);
			} else {
				// 获取指定线程
				threadNo = randomThreadList( wsMapping.getThreadList() );
				// Numbers of zero or below become a random pool thread, so "0" always goes to a
				// random thread, while "3,5" picks 3 or 5.
				if( threadNo <= 0 ){
					// 线程任务处理器分配（随机）
					threadNo = frameThreadManager.getRandomThread();
				}
				impl = new FrameConsumeImpl(wsPacket , method, this);
				// The result reports whether queueing succeeded, not the listener's outcome.
				return frameThreadManager.addFrameConsume( impl, threadNo);
			}
		} else {
			logger.warn("WsPacket，code为：" + wsPacket.getWsCode() + "未找到处理函数");
			return false;
		}
	}

	public Integer randomThreadList( List<Integer> threadList ){
		// Math.random() is in [0,1), so with three entries a draw of 0.7 gives 2.1 and index 2;
		// the caller's size check keeps the list non-empty.
		double density = Math.random() * threadList.size();
		int index = (int) density;
		return threadList.get(index);
	}
	
	/**
	 * Skips the mapping and its thread list; the listener is still looked up by code when the task
	 * runs.
	 */
	public boolean dispatchWSFixedThread( WSPacket wsPacket, int threadNo ){
		if( wsPacket == null ){
			logger.warn("派发ws包为空");
			return false;
		}
		FrameConsumeImpl impl = new FrameConsumeImpl( wsPacket, method, this );
		return frameThreadManager.addFrameConsume( impl, threadNo );
	}
	
	public boolean handleWS( WSPacket wsPacket ){
		WSMapping wsMapping = wsMappingMap.get(wsPacket.getWsCode());
		// Listener exceptions are logged and swallowed, including the one a missing mapping
		// causes, so the result is true either way.
		try{
			wsMapping.getIwsListener().handler( wsPacket );
		} catch (Exception e){
			logger.error( "WsPacket,code为：" + wsPacket.getWsCode() + "，IWSListener为："+(wsMapping == null ? null : wsMapping.getClass().getName())+"处理失败", e );
		}
		return true;
	}

	public WSPacket decode(String data, Channel channel) {
		return wsDecode.decode(data, channel);
	}
	
	public String encode(WSPacket wsPacket){
		return wsEncode.encode(wsPacket);
	}
}
