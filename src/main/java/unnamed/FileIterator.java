/*
 * Walks a directory one level deep: the first call to next returns the root itself, later calls
 * return its direct children in listFiles order, and null marks the end.
 */
package unnamed;

import java.io.File;

public final class FileIterator extends WalkState {

    public File[] children;
    public int index;
    public boolean visited;

    @Override
    public final File next() {
        File root = this.root;
        if (!this.visited) {
            this.visited = true;
            return root;
        }
        File[] fileArr = this.children;
        File file = null;
        // children is listed lazily on the second call; a non-directory or an empty directory
        // yields null right away.
        if (fileArr == null || this.index < fileArr.length) {
            if (fileArr == null) {
                this.children = root.listFiles();
                File[] fileArr2 = this.children;
                if (fileArr2 == null || fileArr2.length == 0) {
                    return null;
                }
            }
            File[] fileArr3 = this.children;
            fileArr3.getClass();
            int i = this.index;
            this.index = i + 1;
            file = fileArr3[i];
        }
        return file;
    }

    public FileIterator(File file) {
        super(file);
    }
}
