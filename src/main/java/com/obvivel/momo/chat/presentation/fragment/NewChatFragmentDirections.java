/*
 * Builds the NavDirections that take the new chat screen to the unified chat for one watch user,
 * carrying that user's watch under the wearer key.
 */
package com.obvivel.momo.chat.presentation.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.obvivel.momo.R;
import com.obvivel.momo.models.WatchUser;

public final class NewChatFragmentDirections {
    private NewChatFragmentDirections() {
    }

    /** The chat with the watch of the picked watch user. */
    public static NavDirections actionNewChatFragmentToDeviceProfileService(WatchUser watchUser) {
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.action_newChat_to_unifiedChat;
            }

            @Override
            public Bundle getArguments() {
                // A new bundle is built on each call, and groupId and groupName are null, so
                // UnifiedChatFragment takes its wearer branch.
                Bundle arguments = new Bundle();
                arguments.putParcelable("wearer", watchUser.getWatch());
                arguments.putString("groupId", null);
                arguments.putString("groupName", null);
                return arguments;
            }
        };
    }
}
