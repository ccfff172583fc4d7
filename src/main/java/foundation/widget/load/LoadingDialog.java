/*
 * A centered loading dialog built from the view_load_progress layout, with an optional message
 * line. Both constructors run the same setup. The second lets the caller decide whether a touch
 * outside dismisses the dialog, where the first always allows it. The window dims nothing behind
 * it and stays fully opaque. setMessage changes the text after construction.
 */
package foundation.widget.load;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.common.library.R;

public class LoadingDialog extends Dialog {

    private Context mContext = null;
    private LayoutInflater inflater = null;
    private WindowManager.LayoutParams lp;
    private TextView loadingText;

    public LoadingDialog(Context context, String message) {
        super(context, R.style.Dialog);
        mContext = context;

        // 设置点击外部可取消
        this.setCanceledOnTouchOutside(true);

        // The inflater comes from the caller's context, so the view uses that context's theme.
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With a null parent the root's layout_ attributes are ignored, so the window parameters
        // set below control placement.
        View layout = inflater.inflate(R.layout.view_load_progress, null);

        loadingText = (TextView)layout.findViewById(R.id.progress_msg);
        // A null message makes the text INVISIBLE rather than GONE, so it keeps its space and the
        // dialog is the same size either way.
        if(message != null){
            loadingText.setText(message);
            loadingText.setVisibility(View.VISIBLE);
        }else{
            loadingText.setVisibility(View.INVISIBLE);
        }
        // 加载布局
        setContentView(layout);
        // 设置窗口为居中
        lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0f; // 设置窗口亮度，范围为0.0~1.0中间是0.5 0.0：全亮 0.5：亮 1.0：全暗
        lp.alpha = 1.0f; // 设置不透明
        // Changes to the fetched attributes take effect on the window only after they are written
        // back here.
        getWindow().setAttributes(lp);
    }

    /**
     * Identical to the two-argument constructor, except that outside-touch cancelling follows
     * cancelabel.
     */
    public LoadingDialog(Context context, String message, boolean cancelabel) {
        super(context, R.style.Dialog);
        mContext = context;
        // 设置点击外部可取消
        this.setCanceledOnTouchOutside(cancelabel);

        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View layout = inflater.inflate(R.layout.view_load_progress, null);
        loadingText = (TextView)layout.findViewById(R.id.progress_msg);
        if(message != null){
            loadingText.setText(message);
            loadingText.setVisibility(View.VISIBLE);
        }else{
            loadingText.setVisibility(View.INVISIBLE);
        }
        // 加载布局
        setContentView(layout);
        // 设置窗口为居中
        lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0f; // 设置窗口亮度，范围为0.0~1.0中间是0.5 0.0：全亮 0.5：亮 1.0：全暗
        lp.alpha = 1.0f; // 设置不透明
        getWindow().setAttributes(lp);
    }

    /**
     * If the dialog was built with a null message, the text view is still INVISIBLE, so text set
     * here will not appear.
     */
    public void setMessage(String text){
        loadingText.setText(text);
    }
}
