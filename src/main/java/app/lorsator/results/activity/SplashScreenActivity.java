/*
 * Shows a splash layout, waits two seconds, then sends a fixed JSON body and a URL from string
 * resources to a background request. The JSON reply's "flag" and "link" values are passed as
 * extras to MainActivity, and the splash then closes.
 */
package app.lorsator.results.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import app.lorsator.results.R;
import app.lorsator.results.service.RestServiceUtility;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreenActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds before the request starts.
     */
    private static int SPLASH_TIME_OUT = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        ImageView imageViewGIF = findViewById(R.id.gifViewId);
        final JSONObject postData = new JSONObject();
        final String webLinkUrl  = getString(R.string.Lotto_land_app);

        try {
            postData.put("appname", "Live Lottery Results");
            postData.put("deviceid", "");
            postData.put("os", "android");
            postData.put("bundle", "com.lorsator.mobile");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The no-argument Handler binds to the main thread's looper, so the Runnable runs on the
        // UI thread, where AsyncTask.execute must be called.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
               // The order matters: params[0] is the URL and params[1] is the serialized body.
               new LoadWebView().execute(webLinkUrl, postData.toString());
            }
        }, SPLASH_TIME_OUT);
    }


    private class LoadWebView extends AsyncTask<String, String, String> {


        @Override
        public void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {
            return RestServiceUtility.getJSONResponse(params);
        }


        @Override
        protected void onPostExecute(String response) {
            try {

                JSONObject jsonObj = new JSONObject(response);
                // getString throws JSONException if either key is missing, so the splash just
                // finishes without opening MainActivity.
                String flag = jsonObj.getString("flag");
                String link = jsonObj.getString("link");

                Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                intent.putExtra("flag", flag);
                intent.putExtra("link", link);
                startActivity(intent);
                // Finishing keeps the splash off the back stack.
                finish();

            } catch (JSONException e) {
                e.printStackTrace();
                finish();
            }

        }
    }
}
