// Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation, not served): the base of the old version's fragments, a plain androidx Fragment.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment {
}
