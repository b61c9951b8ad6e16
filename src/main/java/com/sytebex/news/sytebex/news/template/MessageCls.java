package com.sytebex.news.sytebex.news.template;

/**
 Message of a failed request, tagged with the id of the request it belongs to. <br>

 */
public class MessageCls {

    int iRequestId;

    String strMessage;

    public MessageCls(int iRequestId) {
        this.iRequestId = iRequestId;
    }

    public int getRequestId() {
        return iRequestId;
    }

    public String getMessage() {
        return strMessage;
    }

    public void setMessage(String strMessage) {
        this.strMessage = strMessage;
    }
}
