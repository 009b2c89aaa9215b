/*
 * Adapts member-selection callbacks into a Kotlin two-argument function: the constructor stores a
 * receiver and an integer kind, and invoke casts the receiver to the fragment that kind selects.
 * Kind 0 (AddGroupMembersFragment) and kind 1 (AddMembersFragment) run the same steps. The first
 * argument is a TargetDescriptor and the second a Boolean selection flag. The fragment's
 * selectedMembers map is updated by id, its members list is rebuilt with the matching entry copied
 * with the new flag, and two of the fragment's refresh methods run. Both kinds return Unit; any
 * other kind returns null.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.emoji2.emojipicker.EmojiPickerView;

import com.obvivel.momo.chat.presentation.fragment.AddGroupMembersFragment;
import com.obvivel.momo.chat.presentation.fragment.AddMembersFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import timber.log.Timber;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/** Two-argument function whose behaviour is selected by {@link #kind}. */
public final class DispatchingFunction implements Function2 {
    /**
     * Chooses the branch in invoke; only 0 and 1 do anything.
     */
    public final int kind;
    /**
     * Must be an instance of the fragment class that kind selects, or invoke throws
     * ClassCastException.
     */
    public final Object target;

    public DispatchingFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Object result = null;
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object receiver = this.target;
        switch (kind) {
            case 0: {
                AddGroupMembersFragment addGroupMembersFragment = (AddGroupMembersFragment) receiver;
                TargetDescriptor descriptor = (TargetDescriptor) first;
                // Casting second to Boolean and unboxing it throws if the caller passes null or a
                // non-Boolean.
                boolean selected = ((Boolean) second).booleanValue();
                // Calling getClass on a null descriptor throws NullPointerException before any
                // fragment state changes.
                descriptor.getClass();
                Timber.Forest pedometerRepository = Timber.Forest;
                String memberId = descriptor.id;
                pedometerRepository.getClass();
                Timber.w((String) null, new Object[0]);
                Map map = addGroupMembersFragment.selectedMembers;
                // The map is keyed by id, so selecting the same id twice replaces the earlier
                // entry, and deselecting an id that is absent changes nothing.
                if (selected) {
                    map.put(memberId, TargetDescriptor.copy(descriptor, true));
                } else {
                    map.remove(memberId);
                }
                Iterable iterable = addGroupMembersFragment.members;
                // Kotlin's collectionSizeOrDefault presizes to the member count when members is a
                // Collection, and to 10 otherwise.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                // Every member whose id equals memberId is replaced, so duplicates all get the new
                // flag; other members keep their order.
                for (TargetDescriptor member : (Iterable<TargetDescriptor>) iterable) {
                    if (Intrinsics.areEqual(member.id, memberId)) {
                        member = TargetDescriptor.copy(member, selected);
                    }
                    arrayList.add(member);
                }
                // The list is replaced rather than mutated in place, and the two refresh calls
                // come after so they see both the new list and the updated map.
                addGroupMembersFragment.members = arrayList;
                addGroupMembersFragment.updateMemberList();
                addGroupMembersFragment.updateSelectedChips();
                return unit;
            }
            case 1: {
                AddMembersFragment addMembersFragment = (AddMembersFragment) receiver;
                TargetDescriptor descriptor = (TargetDescriptor) first;
                boolean selected = ((Boolean) second).booleanValue();
                descriptor.getClass();
                Timber.Forest pedometerRepository = Timber.Forest;
                String memberId = descriptor.id;
                pedometerRepository.getClass();
                Timber.w((String) null, new Object[0]);
                Map map = addMembersFragment.selectedMembers;
                if (selected) {
                    map.put(memberId, TargetDescriptor.copy(descriptor, true));
                } else {
                    map.remove(memberId);
                }
                Iterable iterable = addMembersFragment.members;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (TargetDescriptor member : (Iterable<TargetDescriptor>) iterable) {
                    if (Intrinsics.areEqual(member.id, memberId)) {
                        member = TargetDescriptor.copy(member, selected);
                    }
                    arrayList.add(member);
                }
                addMembersFragment.members = arrayList;
                addMembersFragment.refreshMembers();
                addMembersFragment.updateSelection();
                return unit;
            }
        }
        // Reached only for kinds other than 0 and 1.
        return null;
    }
}
