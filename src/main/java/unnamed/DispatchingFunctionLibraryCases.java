/*
 * Acts as a two-argument function whose work depends on the kind fixed at construction, always
 * applied to the same target. Kind 2 moves a picked emoji to the front of a recent list and saves
 * that list. Kind 4 folds coroutine context elements into a count and checks that each emission
 * comes from the expected parent. Kind 5 finds the first of a set of chars. Any other kind finds
 * the first of a list of strings. Both searches return an index paired with a match length, or
 * null.
 */
package unnamed;

import android.content.SharedPreferences;
import androidx.emoji2.emojipicker.EmojiPickerView;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

// Library-internal cases moved out of DispatchingFunction (kinds 2: emoji picker's recent-emoji store, 4: coroutines
// flow collector's context check, 5 and the default: kotlin.text's findAnyOf for chars and strings): no app code
// creates them; left out of the build, see README
public final class DispatchingFunctionLibraryCases implements Function2 {
    /**
     * Picks the branch in invoke; kinds 2, 4 and 5 have their own cases, and every other value
     * falls to the string search.
     */
    public final int kind;
    /**
     * Each branch casts this to its own receiver type, so a kind paired with the wrong target
     * fails with a ClassCastException on the first call.
     */
    public final Object target;

    public DispatchingFunctionLibraryCases(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Stays null unless a branch assigns it; kind 4 stores the parent its walk stops at here,
        // and the string search returns it as its no-match answer.
        Object result = null;
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object receiver = this.target;
        switch (kind) {
            // Passes the picked item to the consumer, if one is set, then moves its emoji to the
            // front of the recent list. Removing before inserting keeps each emoji once, so
            // picking b from [a, b, c] gives [b, a, c].
            case 2: {
                EmojiPickerView emojiPickerView = (EmojiPickerView) receiver;
                EmojiPickerListener emojiPickerListener = (EmojiPickerListener) first;
                EmojiViewItem emojiViewItem = (EmojiViewItem) second;
                boolean ignored = EmojiPickerView.A;
                emojiPickerListener.getClass();
                emojiViewItem.getClass();
                Consumer consumer = emojiPickerView.z;
                if (consumer != null) {
                    consumer.accept(emojiViewItem);
                }
                String emoji = emojiViewItem.emoji;
                RecentEmojiStore recentEmojiStore = (RecentEmojiStore) emojiPickerView.e;
                recentEmojiStore.getClass();
                emoji.getClass();
                List list = (ArrayList) recentEmojiStore.recentEmojis;
                list.remove(emoji);
                list.add(0, emoji);
                ((SharedPreferences) recentEmojiStore.preferences).edit().putString("pref_key_recent_emoji", CollectionsKt.joinToString(list, ",", "", "", -1, "...", null)).commit();
                emojiPickerView.f = true;
                return unit;
            }
            // Works as one fold step: first is the running count and second is a context element
            // of the emitting coroutine. For any key but MultiFactory.kindOne, the element must be
            // the collector's own to add one; any other element returns Integer.MIN_VALUE instead
            // of a count.
            case 4: {
                ScopedCollector scopedCollector = (ScopedCollector) receiver;
                int intValue = ((Integer) first).intValue();
                CoroutineElement coroutineElement = (CoroutineElement) second;
                ElementKey key = coroutineElement.getKey();
                CoroutineElement collectedElement = scopedCollector.context.get(key);
                if (key != MultiFactory.kindOne) {
                    return coroutineElement == collectedElement ? Integer.valueOf(intValue + 1) : Integer.MIN_VALUE;
                }
                xi2 expectedParent = (xi2) collectedElement;
                xi2 current = (xi2) coroutineElement;
                // Walk up the parents until the expected one or a non-scoped coroutine is reached.
                while (true) {
                    if (current != null) {
                        if (current != expectedParent && (current instanceof AbstractScopedCoroutine)) {
                            cc0 parentHandle = ((AbstractScopedCoroutine) current).getParentHandle();
                            if (parentHandle == null) {
                                // A missing parent handle ends the walk with null, which then
                                // passes only if the expected parent is null too.
                                current = null;
                            } else {
                                current = parentHandle.getParent();
                            }
                        } else {
                            result = current;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                // The walk must stop exactly at the collector's expected parent; stopping anywhere
                // else means the emission came from a different coroutine.
                if (result != expectedParent) {
                    throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + result + ", expected child of " + expectedParent + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                }
                // A matched non-null parent adds one to the count; a null parent leaves it
                // unchanged.
                if (expectedParent != null) {
                    return Integer.valueOf(intValue + 1);
                }
                return Integer.valueOf(intValue);
            }
            // Searches the text from startIndex for any of the target chars, case-sensitively; a
            // hit gives (index, 1).
            case 5: {
                char[] chars = (char[]) receiver;
                CharSequence collection = (CharSequence) first;
                int startIndex = ((Integer) second).intValue();
                collection.getClass();
                int index = StringsKt.indexOfAny(collection, chars, startIndex, false);
                return index >= 0 ? new EventParam(Integer.valueOf(index), 1) : null;
            }
            // Finds the earliest position, from startIndex on, where any string of the target list
            // starts. It returns (index, matched length) or null. A one-string list takes the
            // plain indexOf path instead of the position walk.
            default: {
                List strings = (List) receiver;
                CharSequence charSequence = (CharSequence) first;
                int startIndex = ((Integer) second).intValue();
                charSequence.getClass();
                EventParam match = null;
                if (strings.size() == 1) {
                    int size = strings.size();
                    if (size == 0) {
                        CollectionErrors.noSuchElement("List is empty.");
                        return null;
                    }
                    if (size != 1) {
                        ImmutableErrors.illegalArgument("List has more than one element.");
                        return null;
                    }
                    String single = (String) strings.get(0);
                    int foundIndex = StringUtils.indexOf(charSequence, single, startIndex, false, 4);
                    match = foundIndex >= 0 ? new EventParam(Integer.valueOf(foundIndex), single) : null;
                } else {
                    // A negative start is clamped to 0. At each position the list is tried in
                    // order and the first string that matches wins. So ["a", "ab"] on "ab" gives
                    // (0, 1), and ["bc", "ab"] on "xabc" gives (1, 2).
                    int position = startIndex < 0 ? 0 : startIndex;
                    IntProgression intProgression = new IndexRange(position, charSequence.length(), 1);
                    // String receivers use String.regionMatches; other CharSequences walk the same
                    // way through the case-sensitive Kotlin regionMatches.
                    if (charSequence instanceof String) {
                        int step = intProgression.step;
                        int last = intProgression.last;
                        // An empty range skips the walk and leaves match null.
                        if ((step > 0 && position <= last) || (step < 0 && last <= position)) {
                            while (true) {
                                String found = null;
                                Iterator it = strings.iterator();
                                while (it.hasNext()) {
                                    String candidate = (String) it.next();
                                    if (candidate.regionMatches(0, (String) charSequence, position, candidate.length())) {
                                        found = candidate;
                                        break;
                                    }
                                }
                                if (found != null) {
                                    match = new EventParam(Integer.valueOf(position), found);
                                    break;
                                }
                                // Stops after trying the last position, so the step never moves
                                // past the range.
                                if (position == last) {
                                    break;
                                }
                                position += step;
                            }
                        }
                    } else {
                        int step = intProgression.step;
                        int last = intProgression.last;
                        if ((step > 0 && position <= last) || (step < 0 && last <= position)) {
                            while (true) {
                                String found = null;
                                Iterator it = strings.iterator();
                                while (it.hasNext()) {
                                    String candidate = (String) it.next();
                                    if (StringsKt.regionMatches(candidate, 0, charSequence, position, candidate.length(), false)) {
                                        found = candidate;
                                        break;
                                    }
                                }
                                if (found != null) {
                                    match = new EventParam(Integer.valueOf(position), found);
                                    break;
                                }
                                if (position == last) {
                                    break;
                                }
                                position += step;
                            }
                        }
                    }
                }
                // Turns the (index, matched string) pair into (index, length) for the caller.
                if (match != null) {
                    result = new EventParam(match.first, Integer.valueOf(((String) match.second).length()));
                }
                return result;
            }
        }
    }
}
