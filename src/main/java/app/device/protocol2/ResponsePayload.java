/*
 * Holds up to three hex strings that parse fills for one completed frame: a reply sent first, a
 * fallback reply that also triggers the time command, and inner data fed to the frame decoder.
 */
package app.device.protocol2;

public class ResponsePayload {

    public String primaryReply;
    public String secondaryReply;
    public String hexPayload;

    public String getPrimaryReply() {
        return primaryReply;
    }

    public void setPrimaryReply(String primaryReply) {
        this.primaryReply = primaryReply;
    }

    public String getSecondaryReply() {
        return secondaryReply;
    }

    public void setSecondaryReply(String secondaryReply) {
        this.secondaryReply = secondaryReply;
    }

    public String getHexPayload() {
        return hexPayload;
    }

    public void setHexPayload(String hexPayload) {
        this.hexPayload = hexPayload;
    }

}
