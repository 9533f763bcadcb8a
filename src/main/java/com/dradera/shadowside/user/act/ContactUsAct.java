/*
 * Shows a contact page in a WebView hosted in the top-nav-bar screen. initViews puts a fresh
 * WebView into web_container, installs the custom client, enables JavaScript and loads an address
 * built from decoded text plus an hour count. The client sends page navigations to other apps as
 * intents instead of loading them in place. Back first walks the WebView history, and onDestroy
 * detaches and destroys the view. Each method also advances two static counters, savedState and
 * pendingState, modulo 128; these are shared by all instances.
 */
package com.dradera.shadowside.user.act;

import common.CipherHelper;
import app.ipc.ContentMarker;
import app.ipc.KeepAnnotation;
import app.ipc.ModuleAnnotation;
import app.ipc.StringHelper;
import app.ipc.ToastUtil;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.dradera.shadowside.R;
import com.dradera.shadowside.base.act.TopNavBarAct;

import java.util.Locale;

@ModuleAnnotation
@KeepAnnotation
@ContentMarker
public class ContactUsAct extends TopNavBarAct
{

    /**
     * Built in an instance initializer, so it exists before initViews installs it on the WebView.
     */
    private WebViewClient webViewClient;
    // 自定义的WebViewClient
    {
        try
        {
            // Returning true from shouldOverrideUrlLoading tells the WebView not to load the
            // address itself, so every link on the page leaves the view.
            webViewClient = new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (!url.startsWith("")) {
                        try 
                        {
                            // Opens the address through an explicit VIEW intent marked BROWSABLE.
                            // If starting it throws, a toast is shown instead and the page stays
                            // as it was.
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.addCategory("android.intent.category.BROWSABLE");
                            intent.setData(uri);
                            ContactUsAct.this.startActivity(intent);
                        }
                        catch (Exception e) 
                        {
                            
                            ToastUtil.show("当前设备没有安装网页浏览器");
                        }
                        return true; 
                    }
                    // This intent carries only the data Uri and no action. A failed start is
                    // reported with a toast rather than propagated.
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(url));
                    try 
                    {
                        ContactUsAct.this.startActivity(intent);
                    }
                    catch (Exception e) 
                    {
                        
                        ToastUtil.show("当前设备没有安装手机QQ");
                    }
                    return true;
                }
            };
        }
        catch (RuntimeException e)
        {
            throw e;
        }
    }

    private FrameLayout container;
    private WebView webView;

    // Rolling counters that drive the parity checks in every method
    private static int savedState = 0;
    private static int pendingState = 1;

    /**
     * These four chars are passed to CipherHelper.decode in the order D, A, B, C; decodeString is
     * their only reader.
     */
    private static char cipherKeyA = 57556;
    private static char cipherKeyB = 52877;
    private static char cipherKeyC = 35087;
    private static char cipherKeyD = 25907;


    @Override
    public String getTitleText()
    {
        try
        {
            // The bit expression equals savedState + 55, because a + b = (a ^ b) + 2(a & b). For
            // example, savedState 0 gives 55, which is stored in pendingState.
            int sum = (~savedState & 55 | savedState & -56) + ((savedState & 55) << 1);
            int wrapped = sum % 128;
            pendingState = wrapped;

            String title = decodeString(new char[] { }).intern();
            int next = pendingState + 37;
            savedState = next % 128;
            if (next % 2 != 0)
            {
                ((Object) null).hashCode();
            }
            return title;
        }
        catch (RuntimeException e)
        {
            throw e;
        }
    }

    @Override
    public String getSubtitleText()
    {
        try 
        {
            int base = pendingState;
            int next = base + 29;
            int wrapped = next % 128;
            savedState = wrapped;

            if (next % 2 != 0)
            {
                int quotient = 87 / 0;
            }
            // No subtitle is shown for this screen.
            return null;
        } 
        catch (IndexOutOfBoundsException e)
        {
            throw e;
        }            
     }

    @Override
    protected int getLayoutId()
    {
        try 
        {
            int next = savedState + 0x57;
            int wrapped = next % 128;
            pendingState = wrapped;

            if (next % 2 == 0)
            {
                ((Object) null).hashCode();
            }

            return R.layout.act_contact_us;
        } 
        catch (IllegalArgumentException e)
        {
            throw e;
        }            
     }

    @Override
    protected void initViews(Bundle savedInstanceState)
    {
        try 
        {
            int base = savedState;
            int raised = base + 42;
            // ~x + 2x equals x - 1, so next is savedState + 41. For example, savedState 0 gives
            // next 41, and pendingState becomes 41.
            int next = ~raised + ((raised & ~0) << 1);
            int wrapped = next % 128;
            pendingState = wrapped;

            if (next % 2 != 0) 
            {   
                super.initViews(savedInstanceState);
                // Both branches call super.initViews before findView, so the layout is in place
                // when web_container is looked up.
                container = (FrameLayout) findView(R.id.web_container);
            } 
            else 
            {
                super.initViews(savedInstanceState);
                container = (FrameLayout) findView(R.id.web_container);
                int length = ((Object[])null).length;
            }

            // Built from the application context rather than the activity and added to the
            // container by code, so onDestroy must remove and destroy it itself.
            webView = new WebView(getApplicationContext());

            // Index 0 places the WebView beneath any other children already in the container.
            container.addView(webView, 0);
            StringBuilder builder = new StringBuilder();
            Locale locale = Locale.US;
            int step = savedState + 13;
            pendingState = step % 128;

            if (step % 2 == 0) 
            {
                
            }

            try
            {
                // The page address is a formatted base plus an hourly timestamp
                String format = decodeString(new char[] { }).intern();
                Object[] args = new Object[1];
                String first = decodeString(new char[] { });
                step = pendingState + 25;
                savedState = step % 128;
                args[0] = StringHelper.combine(first.intern(), decodeString(new char[] { }).intern());
                // Locale.US keeps the formatted digits the same whatever the device language is.
                String prefix = String.format(locale, format, args);
                if (step % 2 != 0)
                {
                    ((Object) null).hashCode();
                }
                // The hour count is integer division, so 7,200,000 ms gives 2, and the address
                // changes once every 3,600,000 ms.
                String url = builder.append(prefix)
                    .append(System.currentTimeMillis() / 3600000L).toString();

                step = pendingState + 29;
                savedState = step % 128;
                if (step % 2 != 0) 
                {
                    
                }

                // The client is installed before loadUrl, so navigations the page starts go
                // through shouldOverrideUrlLoading.
                webView.setWebViewClient(webViewClient);
                WebSettings settings = webView.getSettings();
                step = pendingState + 43;
                savedState = step % 128;

                // JavaScript is switched on before the load, so the page's scripts can run on
                // first display.
                settings.setJavaScriptEnabled(true);
                webView.loadUrl(url);
                if (step % 2 != 0)
                {
                    int length = ((Object[])null).length;
                }

                step = pendingState + 27;
                savedState = step % 128;
                if (step % 2 != 0) 
                {
                    
                }
            } 
            catch (RuntimeException e) 
            {
                throw e;
            }
        } 
        catch (Throwable t) 
        {

            throw t;            
        }
    }

    @Override
    public void onBackPressed() 
    {
        try {
            int step = pendingState + 57;
            savedState = step % 128;

            boolean canGoBack;
            if (step % 2 == 0) 
            {                
                canGoBack = webView.canGoBack();
            } 
            else 
            {
                canGoBack = webView.canGoBack();
                int quotient = 67 / 0;
            }

            // While the WebView has history, Back steps one page back inside it; only with no
            // history does the default Back behaviour run.
            if (canGoBack)
            {
                int next = savedState + 27;
                pendingState = next % 128;
                webView.goBack();
                if (next % 2 == 0)
                {
                    int length = ((Object[])null).length;
                }
            }
            else
            {
                super.onBackPressed();
                int next = pendingState + 33;
                savedState = next % 128;
                if (next % 2 != 0) 
                {
                    
                }
            }

            int last = savedState + 55;
            pendingState = last % 128;

            if (last % 2 == 0) 
            {
                ((Object) null).hashCode();
            }
        } 
        catch (Throwable t) 
        {
            throw t;
        }
    }

    @Override
    protected void onDestroy()
    {
        try 
        {
            int step = pendingState + 91;
            savedState = step % 128;

            boolean hasWebView;
            if (step % 2 == 0) 
            {
                hasWebView = webView != null;
            } 
            else 
            {
                WebView view = webView;
                int length = ((Object[])null).length;
                hasWebView = view != null;
            }

            // The null check keeps a second destroy from touching a WebView already released.
            if (hasWebView)
            {
                int next = savedState + 79;
                pendingState = next % 128;

                if (next % 2 != 0) 
                {
                    // The view is removed from its parent before destroy, so the layout never
                    // holds a destroyed WebView.
                    FrameLayout frameLayout = (FrameLayout)webView.getParent();
                    frameLayout.removeView(webView);
                }
                else
                {
                    ((FrameLayout)webView.getParent()).removeView(webView);
                    ((Object) null).hashCode();
                }

                next = savedState + 67;
                pendingState = next % 128;

                if (next % 2 == 0) 
                {
                    
                }
                webView.destroy();
                // Clearing the field releases the reference and makes later checks see no view.
                webView = null;
                next = pendingState + 105;
                savedState = next % 128;

                if (next % 2 == 0)
                {
                }
            }
        } 
        catch (Exception e) 
        {
            throw e;
        }
        
        // The superclass teardown runs after the WebView has been released.
        super.onDestroy();
        int last = savedState + 39;
        pendingState = last % 128;

        if (last % 2 == 0) 
        {
            
        }
    }

    // Decodes the chars in pairs; the first decoded char holds the text length
    private static String decodeString(final char[] encodedChars) {
        // Every call advances the shared counters, even though the decode result does not depend
        // on them.
        final int step = pendingState + 61;
        final int wrapped = step % 128;
        savedState = wrapped;

        if (step % 2 != 0) 
        {

        }

        // The input needs an even length, because each pass reads index and index + 1. An odd
        // length would run past the end of the array.
        final char[] result = new char[encodedChars.length];
        char[] pair = new char[2];
        int index = 0;
        int next = savedState + 21;
        pendingState = next % 128;

        if (next % 2 == 0) 
        {

        }

        while (index < encodedChars.length) {
            pair[0] = encodedChars[index];
            pair[1] = encodedChars[index + 1];
            // decode works on the two-char buffer in place, and its output is copied into result
            // at the same positions.
            CipherHelper.decode(pair, cipherKeyD, cipherKeyA, cipherKeyB, cipherKeyC);
            result[index] = pair[0];
            result[index + 1] = pair[1];
            index += 2;
        }

        // The first decoded char is read as a count, and the text is taken from position 1. For
        // example, decoded chars [3, 'a', 'b', 'c'] give "abc". The count must not exceed
        // result.length - 1.
        final int length = result[0];

        return new String(result, 1, length);
    }
}
