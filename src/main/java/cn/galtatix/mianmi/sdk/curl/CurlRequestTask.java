/*
 * Posts (url, header, body) in the background and hands the reply to the handler as message 1
 * with the reply under "result".
 */
package cn.galtatix.mianmi.sdk.curl;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class CurlRequestTask extends AsyncTask<String, Void, String> {
    private Handler handler;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected String doInBackground(String... args) {
        return args.length > 2 ? Curl.request(args[0], args[1], args[2]) : Curl.request(args[0], "", null);
    }

    @Override
    protected void onPostExecute(String result) {
        Message message = handler.obtainMessage(1);
        Bundle data = new Bundle();
        data.putString("result", result);
        message.setData(data);
        handler.sendMessage(message);
    }
}
