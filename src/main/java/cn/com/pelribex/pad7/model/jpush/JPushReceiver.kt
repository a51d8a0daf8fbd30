/*
 * Handles JPush callbacks for the app, and most of them only write a log line. Custom messages are
 * passed on as a local broadcast. An arriving notification can start a remote log pull. Arrivals
 * less than two minutes after the last accepted one are ignored. Otherwise the notification extras
 * are parsed as JSON for a devId, and when it equals this device's stored id the log files are
 * zipped and uploaded through LogFeedBackManager in one RxJava chain run on an io thread, with
 * results logged on the main thread.
 */
package cn.com.pelribex.pad7.model.jpush

import android.content.Context
import android.content.Intent
import cn.com.pelribex.pad7.PadApplication
import cn.com.pelribex.pad7.model.db.entity.Shop
import cn.com.pelribex.pad7.model.helper.UploadLogModel
import cn.com.pelribex.pad7.model.pref.SettingPreference
import cn.com.pelribex.pad7.model.service.LogWriter
import cn.com.pelribex.pad7.utils.AppUtils
import cn.com.pelribex.pad7.utils.DebugLog
import cn.com.pelribex.pad7.utils.FormatUtil
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.google.gson.Gson
import com.tcsl.logfeedback.FeedBackInfo
import com.tcsl.logfeedback.LogFeedBackManager
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class JPushReceiver : JPushMessageReceiver() {
    private var compositeDisposable: CompositeDisposable? = null

    /**
     * Created on the first notification arrival; uploadLog's safe-call chain does nothing while
     * this is still null.
     */
    private var uploadLogModel: UploadLogModel? = null

    /**
     * 自定义消息
     */
    override fun onMessage(context: Context, customMessage: CustomMessage) {
        LogWriter.getInstance().log("[onMessage] $customMessage")

        //通过发送广播的方式来向需要处理消息的地方发消息
        val intent = Intent("cn.com.pelribex.pad7")

        // Receivers registered for the action above get the raw custom message text under the
        // "msg" extra.
        intent.putExtra("msg", customMessage.message)
        context.sendBroadcast(intent)
    }

    /**
     * 打开通知
     */
    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        DebugLog.e("[onNotifyMessageOpened] $message")
    }

    /**
     * 点击通知栏按钮
     */
    override fun onMultiActionClicked(context: Context?, intent: Intent) {
        LogWriter.getInstance().log("[onMultiActionClicked] 用户点击了通知栏按钮")
        // The !! throws if the click intent carries no extras at all; a missing action key instead
        // gives null, which is handled below.
        val nActionExtra = intent.extras!!.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA")


        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            DebugLog.e("ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null")
            return
        }
        // Only the three known extras are told apart, and every branch merely logs.
        when (nActionExtra) {
            "my_extra1" ->
                DebugLog.e("[onMultiActionClicked] 用户点击通知栏按钮一")
            "my_extra2" ->
                DebugLog.e("[onMultiActionClicked] 用户点击通知栏按钮二")
            "my_extra3" ->
                DebugLog.e("[onMultiActionClicked] 用户点击通知栏按钮三")
            else
            -> DebugLog.e("[onMultiActionClicked] 用户点击通知栏按钮未定义")
        }
    }

    /**
     * 接收到推送下来的通知
     */
    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage) {
        if (uploadLogModel == null)
            uploadLogModel = UploadLogModel()
        DebugLog.e("[Receiver Message]: ${message.notificationExtras}")
        // The current time is saved as the last push time first and put back to the old value if
        // the push is throttled, so the two-minute window counts from the last accepted push.
        val currentPushTime = System.currentTimeMillis()
        val lastPushTime = SettingPreference.getLastPushTime()
        SettingPreference.setLastPushTime(currentPushTime)
        LogWriter.getInstance()
            .log("收到极光推送消息" + message.notificationTitle + "/" + message.notificationContent + "/" + message.notificationExtras)
        // Notifications and the badge are cleared on every arrival, throttled or not.
        JPushInterface.clearAllNotifications(PadApplication.getInstance())
        JPushInterface.setBadgeNumber(PadApplication.getInstance(), 0)
        val timeInterval = currentPushTime - lastPushTime
        // Example: with an accepted push at 0 s, a push at 90 s has a gap of 90000 ms, under
        // 120000, so it is skipped and the stored time stays 0; a push at 150 s then has a gap of
        // 150000 ms and is handled.
        if (timeInterval < 2 * 60 * 1000) {//判断距离上一次消息两分钟超过，处理不然屏蔽,120秒
            SettingPreference.setLastPushTime(lastPushTime)
            DebugLog.e("[Receiver Message] 收到极光推送消息间隔较短-" + timeInterval + "-不做日志上传处理")
            LogWriter.getInstance().log("收到极光推送消息间隔较短-" + timeInterval + "-不做日志上传处理")
            return
        }
        // Malformed extras make Gson throw and null or empty extras make it return null, so
        // messageBean can be null here.
        val messageBean = try {
            Gson().fromJson<JpushMessageBean>(
                message.notificationExtras,
                JpushMessageBean::class.java
            )
        } catch (e: Exception) {
            null
        }
        val devId = SettingPreference.getDevId()
        // A null messageBean gives a null devId, so the upload runs only when the pushed id equals
        // the stored one, or when both are null.
        if (messageBean?.devId == (devId)) {
            uploadFeedback()
        }
    }

    /**
     * 通知栏消失
     */
    override fun onNotifyMessageDismiss(context: Context?, message: NotificationMessage) {
        DebugLog.e("[onNotifyMessageDismiss] $message")
    }

    /**
     * 注册极光通信ID
     */
    override fun onRegister(context: Context, registrationId: String) {
        DebugLog.e("[onRegister] $registrationId")
    }

    /**
     * 监听极光通道
     */
    override fun onConnected(context: Context?, isConnected: Boolean) {
        DebugLog.e("[onConnected] $isConnected")
    }

    /**
     * 命令执行结果
     */
    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage) {
        DebugLog.e("[onCommandResult] $cmdMessage")
    }

    /**
     * Tag, alias and mobile number results are handed to TagAliasOperatorHelper before the
     * superclass's own handling.
     */
    override fun onTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage)
        super.onTagOperatorResult(context, jPushMessage)
    }

    override fun onCheckTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage)
        super.onCheckTagOperatorResult(context, jPushMessage)
    }

    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage)
        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onMobileNumberOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(
            context,
            jPushMessage
        )
        super.onMobileNumberOperatorResult(context, jPushMessage)
    }

    override fun onNotificationSettingsCheck(context: Context?, isOn: Boolean, source: Int) {
        super.onNotificationSettingsCheck(context, isOn, source)
        DebugLog.e("[onNotificationSettingsCheck] isOn:$isOn,source:$source")
    }

    /**
     * 上传反馈信息
     */
    private fun uploadFeedback() {
        DebugLog.e("[Receiver Message] 推送拉取日志上传")
        LogWriter.getInstance().log("推送拉取日志上传")
        // The feedback text is just the current timestamp from getMessage.
        uploadLog(getMessage())
    }

    //上传日志
    private fun uploadLog(message: String) {
        // Chain: checkUpload emits, the log files are zipped, the zip's path and the message
        // become a FeedBackInfo, and upload sends it; the work runs on the io scheduler and the
        // callbacks on the main thread.
        uploadLogModel
            ?.checkUpload()
            ?.map {
                uploadLogModel?.zipLogFile()
            }
            ?.map {
                // If zipLogFile returns null, the !! throws inside map, and RxJava routes that to
                // onError below.
                getFeedbackInfo(it!!.path, message)
            }
            ?.flatMap { info ->
                upload(info)
            }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(object : Observer<Boolean> {
                override fun onNext(t: Boolean) {
                    DebugLog.e("[Receiver Message] 推送拉取日志上传成功")
                    LogWriter.getInstance().log("推送拉取日志上传成功")
                }

                override fun onSubscribe(d: Disposable) {
                    compositeDisposable?.add(d)
                }

                // Failures from any step of the chain, including LogFeedBackManager's error
                // message, end here and are only logged.
                override fun onError(e: Throwable) {
                    DebugLog.e("[Receiver Message] 推送拉取日志上传失败")
                    LogWriter.getInstance().log("推送拉取日志上传失败")
                    e.printStackTrace()
                }

                override fun onComplete() {
                    DebugLog.e()
                }

            })
    }

    private fun getFeedbackInfo(filePath: String, message: String): FeedBackInfo {
        val shopName: String
        val shopDao = PadApplication.getInstance().daoSession.shopDao
        // The shop name comes from the first Shop row; an empty table makes list[0] throw, and
        // that or any other error falls back to an empty string.
        shopName = try {
            val queryBuilder = shopDao.queryBuilder()
            val list = queryBuilder.build().list()
            val sysDept = list[0] as Shop
            sysDept.name
        } catch (e: Exception) {
            ""
        }
        // Arguments in order: app version name, shop name, fixed app label, device id, the
        // feedback text prefixed with 反馈:, and the zip file path.
        return FeedBackInfo(
            getAppVersion(),
            shopName,
            "餐饮7平板点餐",
            SettingPreference.getDevId(), "反馈:$message",
            filePath
        )
    }

    private fun getAppVersion(): String {
        return AppUtils.getPackageInfo(PadApplication.getInstance()).versionName
    }

    private fun upload(info: FeedBackInfo): Observable<Boolean> {
        // Adapts the listener callback to RxJava: a finished upload emits true once, and a failure
        // emits an error carrying errMsg.
        return Observable.create { observer ->
            LogFeedBackManager.getInstance().uploadLog(
                info,
                object : LogFeedBackManager.OnUploadListener {
                    override fun onUploadFinish(listener: LogFeedBackManager.OnUploadListener) {
                        DebugLog.e()
                        observer.onNext(true)
                    }

                    override fun onUploadFailed(
                        listener: LogFeedBackManager.OnUploadListener,
                        errCode: Int,
                        errMsg: String
                    ) {
                        DebugLog.e()
                        observer.onError(Exception(errMsg))
                    }

                })
        }
    }

    private fun getMessage(): String {
        val nowDate = System.currentTimeMillis()
        // Formats the current time with the given pattern, so a time of day shows as, for example,
        // 09:05:07.
        return FormatUtil.parseStampToDate(
            "yyyy-MM-dd HH:mm:ss",

            nowDate
        )
    }
}
