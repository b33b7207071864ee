// Stand-in for the Zoom Meeting SDK: a video view; it draws which attendee it renders as plain text.
package us.zoom.sdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MobileRTCVideoView extends FrameLayout {
    private final MobileRTCVideoViewManager manager = new MobileRTCVideoViewManager(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean zOrderMediaOverlay;
    private String caption;

    public MobileRTCVideoView(Context context) {
        this(context, null);
    }

    public MobileRTCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The flag is only stored for isZOrderMediaOverlay; the SDK's view uses it to layer its video
     * surface.
     */
    public void setZOrderMediaOverlay(boolean onTop) { zOrderMediaOverlay = onTop; }
    public boolean isZOrderMediaOverlay() { return zOrderMediaOverlay; }
    public MobileRTCVideoViewManager getVideoViewManager() { return manager; }

    void setCaption(String caption) {
        this.caption = caption;
        invalidate();
    }

    /** The lines drawn: "Video: <name> (<id>)" per rendered attendee or "No video", then any caption. */
    public List<String> getShownText() {
        List<String> lines = new ArrayList<>();
        InMeetingService ims = ZoomSDK.getInstance().getInMeetingService();
        for (long id : manager.getAttendeeVideoUnitUserIds()) {
            InMeetingUserInfo info = ims.getUserInfoById(id);
            lines.add("Video: " + (info == null ? "?" : info.getUserName()) + " (" + id + ")");
        }
        if (lines.isEmpty()) lines.add("No video");
        if (caption != null) lines.add(caption);
        return lines;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFF202124);
        List<String> lines = getShownText();
        paint.setTextSize(32 * getResources().getDisplayMetrics().density);
        float widest = 1;
        for (String line : lines) widest = Math.max(widest, paint.measureText(line));
        if (widest > getWidth() * 0.9f) paint.setTextSize(paint.getTextSize() * getWidth() * 0.9f / widest);
        float step = paint.getFontSpacing();
        float y = (getHeight() - step * lines.size()) / 2 - paint.ascent();
        for (String line : lines) {
            canvas.drawText(line, getWidth() / 2f, y, paint);
            y += step;
        }
    }
}
