/*
 * Checks that invoking a PipelineInvoker on a ComposeContext runs its pipeline on the inline
 * executor, stores the result under the pipeline name, and reports flags and timing through its
 * callbacks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class PipelineInvokerTest {
    @Test
    public void invokeRunsStoredPipelineWithComposer() {
        List<Object> seen = new ArrayList<>();
        long[] clock = {0};
        PipelineInvoker invoker = new PipelineInvoker("p", v -> v + "!", Runnable::run, true, (c, t) -> c.execute(t),
                (composer, flags) -> seen.add(flags), (name, elapsed) -> seen.add(name + elapsed), () -> clock[0] += 5,
                (name, layout, depth) -> name + layout.width + depth, false, 3, 1, new LayoutConfig(7, 9), () -> false, 0);
        ComposeContext composer = new ComposeContext();
        assertSame(UnitValue.INSTANCE, invoker.invoke(composer, 0));
        // "p73!" is the name "p", layout width 7 and depth 3 from the layout lambda, followed by
        // the "!" transform.
        assertEquals("p73!", composer.values.get("p"));
        // The flags entry comes before the timing entry, whose elapsed 5 matches the clock's step
        // of 5.
        assertEquals(Arrays.asList(12582915, "p5"), seen);
        assertThrows(ClassCastException.class, () -> invoker.invoke("composer", 0));
        assertThrows(NullPointerException.class, () -> invoker.invoke(composer, null));
    }
}
