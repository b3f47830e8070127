/*
 * Abstract binding base that exposes the progress bar, toolbar and web view and holds the title
 * that subclasses store and bind through setTitle.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;

    public String title;

    public WebViewBinding(Object bindingComponent, View root, ProgressBar progressBar,
                          Toolbar toolbar, WebView webView) {
        // Zero observable local fields: the title is a plain field set through setTitle, not
        // observed LiveData.
        super(bindingComponent, root, 0);
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public abstract void setTitle(@Nullable String text);
}
