/* 替身(stand-in)：JPush 的 JPushMessage —— 标签/别名操作结果（替身不产生这类回调，类型供 MyPushReceiver 重写用）。 */
package cn.jpush.android.api;

public class JPushMessage {
}
