/*
 * Supplies the profile screen's tabs: a buying card page, reserved parking and reserved food when
 * personType is 1, and only parking and food otherwise. getCount, getPageTitle and getItem branch
 * on the same personType and position, so each tab title matches its fragment.
 */
package social.aan.app.au.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import co.meetap.dev.R;

import social.aan.app.au.fragments.profile.BuyingCardFragment;
import social.aan.app.au.fragments.profile.ReservedFoodFragment;
import social.aan.app.au.fragments.profile.ReservedParkingFragment;

public class ProfileViewPagerAdapter extends FragmentPagerAdapter {

   private Context context;
   /**
    * Only the value 1 is singled out; any other value gives the two-tab layout.
    */
   private int personType;


   public ProfileViewPagerAdapter(Context context, FragmentManager fm, int personType) {
      super(fm);
      this.context = context;
      this.personType = personType;
   }

   @Nullable
   @Override
   public CharSequence getPageTitle(int position) {

      if (personType == 1) {
         switch (position) {
            case 0:
               return context.getString(R.string.buying_card);
            case 1:
               return context.getString(R.string.reserved_parking);
            case 2:
               return context.getString(R.string.reserved_food);
             // getCount limits positions to 0 to 2 here, so this branch repeats the last tab's
             // title.
             default:
               return context.getString(R.string.reserved_food);
         }
      } else {
         switch (position) {
            case 0:
               return context.getString(R.string.reserved_parking);
            case 1:
               return context.getString(R.string.reserved_food);
             default:
               return context.getString(R.string.reserved_food);
         }
      }

   }

   @Override
   public Fragment getItem(int position) {
      // A new fragment instance is returned for each call. Example: personType 2, position 1 gives
      // ReservedFoodFragment, matching the title at that position.
      if (personType == 1) {
         switch (position) {
            case 0:
               return BuyingCardFragment.newInstance();
            case 1:
               return ReservedParkingFragment.newInstance();
            case 2:
               return ReservedFoodFragment.newInstance();
             default:
               return ReservedFoodFragment.newInstance();
         }
      } else {
         switch (position) {
            case 0:
               return ReservedParkingFragment.newInstance();
            case 1:
               return ReservedFoodFragment.newInstance();
            default:
               return ReservedFoodFragment.newInstance();
         }
      }

   }

   @Override
   public int getCount() {
      // Example: personType 1 gives 3 tabs; 0 or any other value gives 2.
      return personType == 1 ? 3 : 2;
   }
}
