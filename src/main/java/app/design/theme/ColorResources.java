/*
 * Holds integer constants that name color resources, grouped by letter: uppercase names A to Z
 * each have a base constant and a "0" variant, and lowercase names have a base, a "0" variant and
 * sometimes a "1" variant. Every field is a static final int set from a literal, so it is a
 * compile-time constant that javac copies into each class that reads it. A changed value reaches
 * callers only after they are recompiled. No two constants here share a value.
 */
package app.design.theme;

// Color resource ids.
public final class ColorResources {
    /**
     * Values rise with the letter, but the run has gaps, so an id cannot be worked out from a
     * neighbour's value.
     */
    public static final int resA = 2131100764;
    /**
     * Each "0" variant belongs to a separate ascending run that starts at 2131100823. It is not
     * numerically next to its base partner, which is 2131100764 for resA.
     */
    public static final int resA0 = 2131100823;
    public static final int resB = 2131100766;
    public static final int resB0 = 2131100824;
    public static final int resC = 2131100767;
    public static final int resC0 = 2131100825;
    public static final int resD = 2131100768;
    public static final int resD0 = 2131100835;
    public static final int resE = 2131100769;
    public static final int resE0 = 2131100836;
    public static final int resF = 2131100770;
    public static final int resF0 = 2131100837;
    public static final int resG = 2131100771;
    public static final int resG0 = 2131100838;
    public static final int resH = 2131100772;
    public static final int resH0 = 2131100839;
    public static final int resI = 2131100773;
    public static final int resI0 = 2131100840;
    /**
     * Gap example: resJ + 1 is 2131100775, which no constant here holds. resK, the next letter, is
     * 2131100777.
     */
    public static final int resJ = 2131100774;
    public static final int resJ0 = 2131100841;
    public static final int resK = 2131100777;
    public static final int resK0 = 2131100842;
    public static final int resL = 2131100778;
    public static final int resL0 = 2131100843;
    public static final int resM = 2131100779;
    public static final int resM0 = 2131100844;
    public static final int resN = 2131100780;
    public static final int resN0 = 2131100845;
    public static final int resO = 2131100781;
    public static final int resO0 = 2131100846;
    public static final int resP = 2131100782;
    public static final int resP0 = 2131100847;
    public static final int resQ = 2131100783;
    public static final int resQ0 = 2131100848;
    public static final int resR = 2131100784;
    public static final int resR0 = 2131100849;
    public static final int resS = 2131100785;
    public static final int resS0 = 2131100850;
    /**
     * The base run jumps again here, from 2131100785 for resS to 2131100790 for resT.
     */
    public static final int resT = 2131100790;
    public static final int resT0 = 2131100851;
    public static final int resU = 2131100791;
    public static final int resU0 = 2131100852;
    public static final int resV = 2131100792;
    /**
     * resV0 is 2131100855, three above resU0 at 2131100852, so the "0" run is not contiguous
     * either.
     */
    public static final int resV0 = 2131100855;
    public static final int resW = 2131100793;
    public static final int resW0 = 2131100856;
    public static final int resX = 2131100794;
    public static final int resX0 = 2131100857;
    public static final int resY = 2131100795;
    public static final int resY0 = 2131100858;
    public static final int resZ = 2131100796;
    public static final int resZ0 = 2131100859;
    /**
     * The lowercase base run lies below all uppercase values. It starts at 2131100727 and ends at
     * 2131100763, one below resA.
     */
    public static final int resLowerA = 2131100727;
    /**
     * The lowercase "0" run spans 2131100797 to 2131100822. It sits between the uppercase base run
     * and the uppercase "0" run.
     */
    public static final int resLowerA0 = 2131100797;
    /**
     * The "1" variants continue upward from 2131100860, just past resZ0 at 2131100859.
     */
    public static final int resLowerA1 = 2131100860;
    public static final int resLowerB = 2131100728;
    public static final int resLowerB0 = 2131100798;
    public static final int resLowerB1 = 2131100861;
    public static final int resLowerC = 2131100729;
    public static final int resLowerC0 = 2131100799;
    public static final int resLowerC1 = 2131100862;
    public static final int resLowerD = 2131100730;
    public static final int resLowerD0 = 2131100800;
    public static final int resLowerD1 = 2131100863;
    public static final int resLowerE = 2131100731;
    public static final int resLowerE0 = 2131100801;
    /**
     * resLowerE1 is 2131100865, skipping 2131100864 after resLowerD1.
     */
    public static final int resLowerE1 = 2131100865;
    public static final int resLowerF = 2131100732;
    public static final int resLowerF0 = 2131100802;
    public static final int resLowerF1 = 2131100866;
    public static final int resLowerG = 2131100733;
    public static final int resLowerG0 = 2131100803;
    public static final int resLowerG1 = 2131100867;
    public static final int resLowerH = 2131100734;
    public static final int resLowerH0 = 2131100804;
    public static final int resLowerH1 = 2131100868;
    public static final int resLowerI = 2131100735;
    public static final int resLowerI0 = 2131100805;
    public static final int resLowerI1 = 2131100869;
    /**
     * The lowercase base run jumps from 2131100735 for resLowerI to 2131100747 here.
     */
    public static final int resLowerJ = 2131100747;
    public static final int resLowerJ0 = 2131100806;
    public static final int resLowerJ1 = 2131100870;
    public static final int resLowerK = 2131100748;
    public static final int resLowerK0 = 2131100807;
    public static final int resLowerK1 = 2131100871;
    public static final int resLowerL = 2131100749;
    public static final int resLowerL0 = 2131100808;
    public static final int resLowerL1 = 2131100872;
    public static final int resLowerM = 2131100750;
    public static final int resLowerM0 = 2131100809;
    public static final int resLowerM1 = 2131100873;
    /**
     * From resLowerN through resLowerZ there is no "1" variant, so only resLowerA through
     * resLowerM have three constants.
     */
    public static final int resLowerN = 2131100751;
    public static final int resLowerN0 = 2131100810;
    public static final int resLowerO = 2131100752;
    public static final int resLowerO0 = 2131100811;
    public static final int resLowerP = 2131100753;
    public static final int resLowerP0 = 2131100812;
    public static final int resLowerQ = 2131100754;
    public static final int resLowerQ0 = 2131100813;
    public static final int resLowerR = 2131100755;
    public static final int resLowerR0 = 2131100814;
    public static final int resLowerS = 2131100756;
    public static final int resLowerS0 = 2131100815;
    public static final int resLowerT = 2131100757;
    public static final int resLowerT0 = 2131100816;
    public static final int resLowerU = 2131100758;
    public static final int resLowerU0 = 2131100817;
    public static final int resLowerV = 2131100759;
    public static final int resLowerV0 = 2131100818;
    public static final int resLowerW = 2131100760;
    public static final int resLowerW0 = 2131100819;
    public static final int resLowerX = 2131100761;
    public static final int resLowerX0 = 2131100820;
    public static final int resLowerY = 2131100762;
    public static final int resLowerY0 = 2131100821;
    /**
     * resLowerZ0 at 2131100822 ends the lowercase "0" run, directly below resA0 at 2131100823.
     */
    public static final int resLowerZ = 2131100763;
    public static final int resLowerZ0 = 2131100822;
}
