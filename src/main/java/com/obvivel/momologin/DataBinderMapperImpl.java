/*
 * Maps a layout resource id and an inflated root view to the binding object for that layout. A
 * static table turns each of five layout ids into an index from 1 to 5, and getBinding switches on
 * that index, checks the view's tag and builds the binding. Layout ids outside the table make both
 * lookup methods return null, and getDependencies names one further mapper, the data binding
 * library's base adapters mapper.
 */
package com.obvivel.momologin;

import android.util.SparseIntArray;
import android.view.View;

import com.obvivel.momo.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentMissingDataBinding;
import unnamed.FragmentModuleForgotPasswordBinding;
import unnamed.LoginFragmentBinding;
import unnamed.RegisterFormBinding;
import unnamed.FragmentModuleTermsOfServiceBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes start at 1 because SparseIntArray.get returns 0 for an absent key, and the lookups
   * read 0 as "not this module's layout".
   */
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(5);

  static {
    layoutIdToIndex.put(R.layout.fragment_missing_data, 1);
    layoutIdToIndex.put(R.layout.fragment_module_forgot_password, 2);
    layoutIdToIndex.put(R.layout.fragment_module_login, 3);
    layoutIdToIndex.put(R.layout.fragment_module_register, 4);
    layoutIdToIndex.put(R.layout.fragment_module_terms_of_service, 5);
  }

  @Override
  public final List<DataBinderMapper> getDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getBinding(View view, int layoutId) {
    // Example: R.layout.fragment_module_login yields 3, while a layout id from another module
    // yields 0 and skips straight to return null.
    int id = layoutIdToIndex.get(layoutId);
    if(id > 0) {
      // A view without a root tag cannot be matched to a layout variant, so a RuntimeException is
      // thrown.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals against the layout's "_0" string, so the tag must
      // be exactly that String; a non-String tag or another variant name throws.
      switch(id) {
        case  1: {
          // Only the "_0" tag variant is accepted. Any other tag throws IllegalArgumentException.
          if ("layout/fragment_missing_data_0".equals(tag)) {
            return new FragmentMissingDataBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_missing_data is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_module_forgot_password_0".equals(tag)) {
            return new FragmentModuleForgotPasswordBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_module_forgot_password is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_module_login_0".equals(tag)) {
            return new LoginFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_module_login is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_module_register_0".equals(tag)) {
            return new RegisterFormBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_module_register is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_module_terms_of_service_0".equals(tag)) {
            return new FragmentModuleTermsOfServiceBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_module_terms_of_service is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id absent from the table.
    return null;
  }

  @Override
  public final ViewDataBinding getBindingForViews(View[] views, int layoutId) {
    // An empty array returns null before the table is read, so views[0] below is always in range.
    if(views.length == 0) {
      return null;
    }
    int id = layoutIdToIndex.get(layoutId);
    if(id > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For every known layout this method returns null once the first view has a tag; only a
      // missing tag changes the outcome, by throwing.
      return null;
    }
    return null;
  }
}
