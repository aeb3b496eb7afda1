/*
 * Feeds a ViewPager2 four DetailTabFragment pages, one for each tab text of a ContentDetail. The
 * pages are built in the constructor in order from the first text to the fourth. createFragment
 * returns the prebuilt fragment at a position and getItemCount reports the list size, so positions
 * run from 0 to 3.
 */
package app.detail;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import com.albezo.model.ContentDetail;

import kotlin.jvm.internal.Intrinsics;

public final class DetailPagerAdapter extends FragmentStateAdapter {
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public DetailPagerAdapter(Fragment fragment, ContentDetail item) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(item, "item");
        DetailTabFragment.Companion companion = DetailTabFragment.Companion;
        fragments.add(companion.newInstance(item.getFirstTabText()));
        fragments.add(companion.newInstance(item.getSecondTabText()));
        fragments.add(companion.newInstance(item.getThirdTabText()));
        fragments.add(companion.newInstance(item.getFourthTabText()));
    }

    @Override
    public Fragment createFragment(int position) {
        // A position outside 0..3 throws IndexOutOfBoundsException from the list, and repeated
        // calls for one position return the same instance.
        Object obj = fragments.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "items[position]");
        return (Fragment) obj;
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
