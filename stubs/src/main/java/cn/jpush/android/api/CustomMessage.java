/* 替身(stand-in)：JPush 的 CustomMessage —— 自定义消息（替身不产生这类回调，类型供 MyPushReceiver 重写用）。 */
package cn.jpush.android.api;

public class CustomMessage {
}
