// Stands for Kotlin's FileTreeWalk; b_2 is its iterator, bottom-up (children before their folder),
// handed on to kotlin.io.FilesKt.walkBottomUp.
package d8;

import java.io.File;
import java.util.Iterator;

public final class a_2 {
    public final File start;

    public a_2(File start) {
        this.start = start;
    }

    public final class b_2 extends w7.a_2<File> {
        private final Iterator<File> files = kotlin.io.FilesKt.walkBottomUp(start).iterator();

        @Override
        protected void computeNext() {
            if (files.hasNext()) {
                setNext(files.next());
            } else {
                done();
            }
        }
    }
}
