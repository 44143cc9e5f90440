/*
 * Holds four string values that Gson maps from JSON keys through @SerializedName, and gives the
 * class value equality, hashing and a readable string form over all four fields.
 */
package app.net;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResponse{
    @SerializedName("objectName")
    public final String objectName;
    @SerializedName("AccessKeyId")
    public final String accessKeyId;
    @SerializedName("SecretKeyId")
    public final String secretKeyId;
    @SerializedName("SecurityToken")
    public final String securityToken;

    /**
     * Every field starts as an empty string, so an instance built here has no null field for
     * equals, hashCode or toString to meet.
     */
    public LoginResponse(){
      this.objectName = "";
      this.accessKeyId = "";
      this.secretKeyId = "";
      this.securityToken = "";
    }

    public boolean equals(Object o){
        if (this == o) {
            return true;
        } else if (!(o instanceof LoginResponse)) {
            return false;
        } else {
        LoginResponse other = (LoginResponse)o;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.objectName, other.objectName)) {
            return false;
        } else if (!Intrinsics.areEqual(this.accessKeyId, other.accessKeyId)) {
            return false;
        } else if (!Intrinsics.areEqual(this.secretKeyId, other.secretKeyId)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.securityToken, other.securityToken);
        }
        }
    }

    public int hashCode(){
        // Folds the four field hashes in declaration order with the factor 31, over the same
        // fields that equals compares.
        int result = this.objectName.hashCode();
        result = result * 31 + this.accessKeyId.hashCode();
        result = result * 31 + this.secretKeyId.hashCode();
        result = result * 31 + this.securityToken.hashCode();
        return result;
    }

    public String toString(){
        // The label printed is RecordSTSToken rather than the class name, and three of the keys
        // use the JSON spelling.
        return "RecordSTSToken(objectName=" + this.objectName + ", AccessKeyId=" + this.accessKeyId + ", SecretKeyId=" + this.secretKeyId + ", SecurityToken=" + this.securityToken + ')';
    }
}
