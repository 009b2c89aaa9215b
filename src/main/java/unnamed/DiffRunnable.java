/*
 * Runnable with two jobs, picked by the constructor that built it. Kind 0 compares two lists with
 * a middle-snake search run from both ends of each sub-range. It collects the matching diagonal
 * runs, sorts them and posts a DiffOutcome to the dispatcher's executor inside a DispatchRunnable.
 * Kind 1 walks two pairs of parallel lists and assigns transition names to views index by index.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

public final class DiffRunnable implements Runnable {
    /**
     * 0 for the diff constructor and 1 for the transition-name one; run sends any nonzero value to
     * the transition-name branch.
     */
    public final int kind;
    public final int count;
    public final List sourceList;
    public final List targetList;
    /**
     * Holds the views in kind 1 and the callback Runnable in kind 0; the diff branch of run never
     * reads it.
     */
    public final Object viewList;
    /**
     * Holds the transition names in kind 1; in kind 0 it holds the DiffDispatcher whose executor
     * receives the result.
     */
    public final Object nameList;

    /**
     * Transition-name form: views in sourceList get names from targetList, and views in viewList
     * get names from nameList. Every list needs at least count entries.
     */
    public DiffRunnable(int count, ArrayList sourceList, ArrayList targetList, ArrayList viewList, ArrayList nameList) {
        this.kind = 1;
        this.count = count;
        this.sourceList = sourceList;
        this.targetList = targetList;
        this.viewList = viewList;
        this.nameList = nameList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object nameList = this.nameList;
        List targetList = this.targetList;
        List sourceList = this.sourceList;
        int i = 0;
        switch (kind) {
            case 0: {
                // Computes the diff between both lists by searching middle snakes from both ends.
                ListCallback callback = new ListCallback(this, 6);
                int oldSize = sourceList.size();
                int newSize = targetList.size();
                ArrayList diagonals = new ArrayList<>();
                ArrayList stack = new ArrayList<>();
                DiffRange range = new DiffRange();
                range.oldStart = 0;
                range.oldEnd = oldSize;
                range.newStart = 0;
                range.newEnd = newSize;
                stack.add(range);
                // Sized so every diagonal from -d-1 to d+1 has a slot. For old 3 and new 4 this
                // gives (8)/2*2+1 = 9 entries with offset 4, and d never exceeds 3.
                int arraySize = (oldSize + newSize + 1) / 2 * 2 + 1;
                // forward keeps the furthest old index reached on each diagonal from the range
                // start; backward keeps the smallest old index reached from its end. Every popped
                // range reuses both arrays.
                int[] forward = new int[arraySize];
                int offset = arraySize / 2;
                int[] backward = new int[arraySize];
                // Ranges that yield no snake are parked here and reused for later lower halves,
                // saving allocations.
                ArrayList recycled = new ArrayList<>();
                // Ranges are handled last-in first-out until none is left; each popped range is
                // either split around its snake or parked.
                while (!stack.isEmpty()) {
                    DiffRange current = (DiffRange) stack.remove(stack.size() - 1);
                    DiffSnake snake;
                    search: {
                        // A range with no old or no new items is pure insertion or deletion, has
                        // no diagonal and falls through to a null snake.
                        if (current.oldSize() >= 1 && current.newSize() >= 1) {
                            int currentOldSize = current.oldSize();
                            // The two searches must meet within ceil((old+new)/2) rounds, so d
                            // stops there.
                            int half = (current.newSize() + currentOldSize + 1) / 2;
                            int rangeOldStart = current.oldStart;
                            // Seeding diagonal 1 lets d = 0, k = 0 read it as a predecessor and
                            // start at oldStart without a special case; backward is seeded with
                            // oldEnd the same way.
                            int center = 1 + offset;
                            forward[center] = rangeOldStart;
                            backward[center] = current.oldEnd;
                            for (int d = 0; d < half; d++) {
                                // Overlap is tested in the forward pass when the sizes differ by
                                // an odd count and in the backward pass when they differ by an
                                // even one. abs is needed because % of a negative odd number gives
                                // -1.
                                boolean oddDelta = Math.abs(current.oldSize() - current.newSize()) % 2 == 1;
                                int delta = current.oldSize() - current.newSize();
                                int minK = -d;
                                int k = minK;
                                // Forward pass
                                while (true) {
                                    if (k > d) {
                                        snake = null;
                                        break;
                                    }
                                    int startX;
                                    int x;
                                    // The lowest diagonal can only come from k+1 (an insertion, x
                                    // unchanged) and the highest only from k-1 (a deletion, x+1).
                                    // In between, the neighbour that reached further is taken,
                                    // with ties going to k-1.
                                    if (k != minK && (k == d || forward[k + 1 + offset] <= forward[k - 1 + offset])) {
                                        startX = forward[k - 1 + offset];
                                        x = startX + 1;
                                    } else {
                                        startX = forward[k + 1 + offset];
                                        x = startX;
                                    }
                                    int newStart = current.newStart;
                                    // Diagonal k equals (x - oldStart) - (y - newStart), so y
                                    // follows from x. For example, starts 0 and 0 with x 2 and k
                                    // -1 give y 3.
                                    int startY = x - current.oldStart + newStart - k;
                                    int y;
                                    // After an insertion step the snake's recorded start is one
                                    // row earlier, before the inserted item.
                                    if (d != 0 && x == startX) {
                                        y = startY;
                                        startY--;
                                    } else {
                                        y = startY;
                                    }
                                    // Slide along equal items, with areItemsSame comparing old
                                    // position x against new position y.
                                    for (; x < current.oldEnd && y < current.newEnd && callback.areItemsSame(x, y); x++, y++) {}
                                    forward[k + offset] = x;
                                    if (oddDelta) {
                                        int backwardK = delta - k;
                                        // Backward diagonal delta - k is the same line seen from
                                        // the end. Only diagonals filled in the previous round,
                                        // within ±(d-1), are comparable. Reaching its x or beyond
                                        // means the paths overlap, so this is the middle snake.
                                        if (backwardK >= minK + 1 && backwardK <= d - 1 && backward[backwardK + offset] <= x) {
                                            snake = new DiffSnake();
                                            snake.startX = startX;
                                            snake.startY = startY;
                                            snake.endX = x;
                                            snake.endY = y;
                                            snake.reverse = false;
                                            break;
                                        }
                                    }
                                    k += 2;
                                }
                                if (snake != null) {
                                    break search;
                                }
                                boolean evenDelta = (current.oldSize() - current.newSize()) % 2 == 0;
                                int backDelta = current.oldSize() - current.newSize();
                                int k2 = minK;
                                // Backward pass
                                while (true) {
                                    if (k2 > d) {
                                        snake = null;
                                        break;
                                    }
                                    int startX;
                                    int x;
                                    // Mirror of the forward choice: moving toward the start, a
                                    // smaller x is further along. So k2-1 is taken when it is not
                                    // behind k2+1, stepping x back by one.
                                    if (k2 != minK && (k2 == d || backward[k2 + 1 + offset] >= backward[k2 - 1 + offset])) {
                                        startX = backward[k2 - 1 + offset];
                                        x = startX - 1;
                                    } else {
                                        startX = backward[k2 + 1 + offset];
                                        x = startX;
                                    }
                                    // Backward diagonals are measured from the end: k2 = (oldEnd -
                                    // x) - (newEnd - y).
                                    int startY = current.newEnd - (current.oldEnd - x - k2);
                                    int y;
                                    if (d != 0 && x == startX) {
                                        y = startY;
                                        startY++;
                                    } else {
                                        y = startY;
                                    }
                                    // Compares items x-1 and y-1 because backward coordinates
                                    // point just past the item.
                                    for (; x > current.oldStart && y > current.newStart && callback.areItemsSame(x - 1, y - 1); x--, y--) {}
                                    backward[k2 + offset] = x;
                                    if (evenDelta) {
                                        int forwardK = backDelta - k2;
                                        // The snake runs from the slid-to point (x, y) up to the
                                        // point before the step; reverse marks that its
                                        // non-diagonal step lies at the end.
                                        if (forwardK >= minK && forwardK <= d && forward[forwardK + offset] >= x) {
                                            snake = new DiffSnake();
                                            snake.startX = x;
                                            snake.startY = y;
                                            snake.endX = startX;
                                            snake.endY = startY;
                                            snake.reverse = true;
                                            break;
                                        }
                                    }
                                    k2 += 2;
                                }
                                if (snake != null) {
                                    break search;
                                }
                            }
                        }
                        // Reached when one side of the range is empty or no overlap was found
                        // within half rounds.
                        snake = null;
                    }
                    if (snake != null) {
                        if (snake.diagonalSize() > 0) {
                            int endY = snake.endY;
                            int startY = snake.startY;
                            int yDiff = endY - startY;
                            int endX = snake.endX;
                            int startX = snake.startX;
                            int xDiff = endX - startX;
                            // Equal x and y spans mean the whole snake is diagonal. Otherwise it
                            // holds one extra step: a reverse snake has it at the end, so its
                            // diagonal begins at the start. A forward snake has it at the start,
                            // so its diagonal begins one past it in new (insertion) or in old
                            // (deletion). Example: forward (2,3) to (4,6) has xDiff 2 and yDiff 3,
                            // so it starts at (2,4).
                            diagonals.add(yDiff != xDiff
                                    ? snake.reverse ? new DiffDiagonal(startX, startY, snake.diagonalSize())
                                    : yDiff > xDiff ? new DiffDiagonal(startX, ++startY, snake.diagonalSize()) : new DiffDiagonal(++startX, startY, snake.diagonalSize())
                                    : new DiffDiagonal(startX, startY, xDiff));
                        }
                        DiffRange lower;
                        if (recycled.isEmpty()) {
                            lower = new DiffRange();
                        } else {
                            lower = (DiffRange) recycled.remove(recycled.size() - 1);
                        }
                        // The part before the snake becomes a new range and the popped range is
                        // reused for the part after it. The upper part is pushed last, so it is
                        // processed first.
                        lower.oldStart = current.oldStart;
                        lower.newStart = current.newStart;
                        lower.oldEnd = snake.startX;
                        lower.newEnd = snake.startY;
                        stack.add(lower);
                        current.oldEnd = current.oldEnd;
                        current.newEnd = current.newEnd;
                        current.oldStart = snake.endX;
                        current.newStart = snake.endY;
                        stack.add(current);
                    } else {
                        recycled.add(current);
                    }
                }
                // Diagonals come out in stack order, not position order, so they are sorted before
                // the result is built.
                Collections.sort(diagonals, DiagonalComparator.INSTANCE);
                DiffOutcome result = new DiffOutcome(callback, diagonals, forward, backward);
                ((DiffDispatcher) nameList).executor.execute(new DispatchRunnable(5, this, result));
                return;
            }
            default:
                // The ArrayList casts hold because the transition-name constructor only accepts
                // ArrayLists.
                for (; i < this.count; i++) {
                    View view = (View) ((ArrayList) sourceList).get(i);
                    String name = (String) ((ArrayList) targetList).get(i);
                    WeakHashMap map = ViewHelper.cache;
                    view.setTransitionName(name);
                    ((View) ((ArrayList) viewList).get(i)).setTransitionName((String) ((ArrayList) nameList).get(i));
                }
                return;
        }
    }

    /**
     * Diff form: sourceList is the old list, targetList the new one, and the callback is stored in
     * viewList.
     */
    public DiffRunnable(DiffDispatcher dispatcher, List sourceList, List targetList, int count, Runnable callback) {
        this.kind = 0;
        this.nameList = dispatcher;
        this.sourceList = sourceList;
        this.targetList = targetList;
        this.count = count;
        this.viewList = callback;
    }
}
