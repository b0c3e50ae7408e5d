package phonecall.contactsdialer.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import core.FastScrollListener;

import phonecall.contactsdialer.R;

/**
 * Draws a track with a wider thumb. Touch position maps linearly to an adapter position.
 */
public class FastScrollBar extends View {
    public final Paint thumbPaint;
    public final Paint trackPaint;
    public float thumbLeft, thumbTop, thumbRight;
    public int thumbHeight;
    public float trackLeft, trackRight;
    public int viewHeight;

    public RecyclerView recyclerView;

    public FastScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Initialize paint for the thumb
        thumbPaint = new Paint();
        thumbPaint.setColor(ContextCompat.getColor(context, R.color.blue));
        thumbPaint.setAntiAlias(true);
        thumbPaint.setStyle(Paint.Style.FILL);

        // Initialize paint for the track
        trackPaint = new Paint();
        trackPaint.setColor(ContextCompat.getColor(context, R.color.bg20)); // Màu nền của track
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.FILL);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Each call registers another FastScrollListener on the given list. recyclerView must be
        // non-null.
        recyclerView.addOnScrollListener(new FastScrollListener(1, this));
    }

    public final void scrollToPosition(float y) {
        if (recyclerView != null) {
            int itemCount = recyclerView.getAdapter() != null ?
                    recyclerView.getAdapter().getItemCount() : 0;

            if (itemCount == 0) return;  // Không có item nào thì không cuộn

            // Example: y = 300 on a 600px bar with 50 items gives position 25. Touches past either
            // end are clamped to the first or last item.
            int position = (int) (y / viewHeight * itemCount);

            // Đảm bảo position nằm trong phạm vi hợp lệ
            position = Math.min(itemCount - 1, Math.max(0, position));

            // Scroll to the calculated position
            recyclerView.scrollToPosition(position);
            invalidate();  // Vẽ lại thumb và track
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Vẽ track trước
        canvas.drawRoundRect(trackLeft, 0, trackRight, viewHeight, 50, 50, trackPaint);

        // Vẽ thumb trên track
        canvas.drawRoundRect(thumbLeft, thumbTop, thumbRight, thumbTop + thumbHeight, 50, 50, thumbPaint);
    }

    @Override
    public final void onSizeChanged(int viewWidth, int viewHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(viewWidth, viewHeight, oldWidth, oldHeight);
        // Example: a 40x600 view gives a 10px track at 15–25, a 16px thumb at 12–28 and a thumb
        // height of 60.
        this.viewHeight = viewHeight;

        // Tính toán chiều rộng của thumb (40% chiều rộng của view)
        int thumbWidth = (int) (viewWidth * 0.4);

        // Tính toán chiều rộng của track (25% chiều rộng của view)
        int trackWidth = (int) (viewWidth * 0.25);

        // Đặt track chính giữa trong view
        trackLeft = (viewWidth - trackWidth) / 2f;
        trackRight = (viewWidth + trackWidth) / 2f;

        // Đặt thumb chính giữa trong track
        thumbHeight = viewHeight / 10;  // Thumb size (1/10 chiều cao của view)
        thumbLeft = (viewWidth - thumbWidth) / 2f;  // Đặt thumb theo chiều rộng của thumb
        thumbRight = (viewWidth + thumbWidth) / 2f;  // Điều chỉnh thumb theo chiều rộng của thumb
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float touchY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                    thumbTop = Math.max(0, Math.min(touchY - thumbHeight / 2.0F, viewHeight - thumbHeight));
                scrollToPosition(touchY);
                invalidate(); // Redraw thumb
                return true;

            case MotionEvent.ACTION_MOVE:
                    // Đặt thumb không ra ngoài track
                thumbTop = touchY - thumbHeight / 2.0F;
                if (thumbTop < 0) {
                    thumbTop = 0;
                } else if (thumbTop + thumbHeight > viewHeight) {
                    thumbTop = viewHeight - thumbHeight;
                }
                // Redraw happens inside scrollToPosition, and only when a list with items is set.
                scrollToPosition(touchY);
                return true;

            case MotionEvent.ACTION_UP:
                // Release does nothing more; the thumb stays where it was let go.
                return true;
        }

        // Other actions fall back to the default View handling.
        return super.onTouchEvent(event);
    }
}
