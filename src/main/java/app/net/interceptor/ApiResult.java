/*
 * Immutable holder for the response envelope's code, message and data, built by ApiCallback, with
 * value equality and hashing over all three.
 */
package app.net.interceptor;

import kotlin.jvm.internal.Intrinsics;

public final class ApiResult{
  public final int code;
  public final String msg;
  /**
   * A JSONObject, a JSONArray or the raw String, depending on how ApiCallback found the data field
   * written.
   */
  public final Object data;

  public ApiResult(int code, String msg, Object data) {
    Intrinsics.checkNotNullParameter(msg, "msg");
    Intrinsics.checkNotNullParameter(data, "data");
    this.code = code;
    this.msg = msg;
    this.data = data;
  }

  public boolean equals(Object o){
    if (this == o){
      return true;
    }

    if (!(o instanceof ApiResult)){
      return false;
    } else {
      ApiResult other = (ApiResult)o;
      if (this.code != other.code){
        return false;
      } else if (!Intrinsics.areEqual(this.msg, other.msg)) {
        return false;
      } else {
        // org.json objects do not override equals, so two results with the same JSON content are
        // equal only if they share the same data object.
        return Intrinsics.areEqual(this.data, other.data);
      }
    }
  }

  public int hashCode(){
    int result = this.code;
    result = result * 31 + this.msg.hashCode();
    result = result * 31 + this.data.hashCode();
    return result;
  }

  public String toString(){
    // The label printed is HBResultData rather than the class name.
    return "HBResultData(code=" + this.code + ", msg=" + this.msg + ", data=" + this.data + ')';
  }
}
