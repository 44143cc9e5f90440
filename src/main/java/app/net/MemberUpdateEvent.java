package app.net;

/** 简易事件定义，配合 EventBus 跨组件通信。 */
public final class MemberUpdateEvent {
}
