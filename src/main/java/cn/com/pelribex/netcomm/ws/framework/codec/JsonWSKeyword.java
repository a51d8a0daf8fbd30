/*
 * Mutable key names shared by the JSON encoder and decoder.
 */
package cn.com.pelribex.netcomm.ws.framework.codec;

public class JsonWSKeyword {
	public static String wsCodeName = "wsCode";
	public static String wsDataName = "data";
	public static String wsUniqueId = "uniqueId";
}
