package cn.com.pelribex.pad7.model.service;

import cn.com.pelribex.pad7.conf.ConfParams;

/**
 * @Description: 用于记录文件信息的类
 */

public class FileWay {

    /**
     * Log 文件路径
     */
    public static final String LOG_PATH = ConfParams.DIR_LOG;

    /**
     * Log 文件后缀
     */
    public static final String LOG_NAME_SUFFIX = ".trace";

}
