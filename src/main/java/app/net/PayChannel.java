/*
 * Two payment channels, each with the integer code that PayCallback compares against payType.
 */
package app.net;

/** 支付通道枚举。 */
public enum PayChannel {
  WEIXIN(0),
  ZHIFUBAO(1);

  public final int code;

  PayChannel(int code) {
    this.code = code;
  }
}
