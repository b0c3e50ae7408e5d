package phonecall.contactsdialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.BaseLinearLayout;
import app.core.ConvertUtils;
import app.core.ImmutableObjectArray;
import app.core.LayoutElement;

/**
 * Bundled library pieces that no job reaches: faults in their own rules. Nothing else here touches
 * the list classes and each test class has its own JVM, so the array class loads first.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    @Test
    public void emptyListIteratesWhenTheArrayClassLoadsFirst() {
        assertFalse(new ImmutableObjectArray(0, new Object[0]).iterator().hasNext());
    }

    @Test
    public void dependentCountsOnlyWhenItsOppositeSideIsConnected() {
        LayoutElement a = new LayoutElement(), b = new LayoutElement(), c = new LayoutElement();
        a.left.connect(b.right, 0);
        a.top.connect(b.bottom, 0);
        assertFalse(b.right.hasResolvedDependent());
        assertFalse(b.bottom.hasResolvedDependent());
        a.right.connect(c.left, 0);
        assertTrue(b.right.hasResolvedDependent());
    }

    @Test
    public void dpToPxMultipliesByDensity() {
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.density = 3f;
        assertEquals(30, ConvertUtils.dpToPx(10, metrics));
    }

    @Test
    public void subclassLayoutBuildsOnItsContext() {
        BaseLinearLayout layout = new BaseLinearLayout(RuntimeEnvironment.getApplication()) {};
        assertEquals(RuntimeEnvironment.getApplication(), layout.getContext());
    }
}
