package cn.com.pelribex.pad7.model.jpush

/**
 * Jpush消息,用来对比Dev对比的
 *
 * 后台传个格式{"devId":"xxxxxxxxxxxxxxxx"}
 * 就是一个json，是个json转成String，
 * 我们解析一下，String就可以变成这个Bean了
 *
 */
data class JpushMessageBean(

        val devId: String

)
