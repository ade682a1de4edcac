/*
 * Activity that lists other apps by category and opens the Play Store page of the app the user
 * taps. Each category is three parallel arrays (titles, package names and icon drawable ids) whose
 * index i describes one app. populateList picks the title and icon arrays for a category key and
 * hands them to an AppListAdapter. It also installs a click listener that picks the package array
 * by the same key. onCreate shows the SCIENCE list first; after that a spinner maps its position
 * to a key and calls populateList again, and a request button opens a dialog that can compose an
 * email.
 */
package com.soltevel.psc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

/**
 * The title and package arrays are static, while the icon id arrays and selectedCategory belong to
 * each instance; selectedCategory is the one piece of state shared by onCreate, the spinner
 * listener and populateList.
 */
public class ListApps extends Activity {
    /**
     * Titles for the key IND: row i shows indiaAppTitles[i] with indiaIconIds[i] and opens
     * indiaAppPackages[i], so reordering one of the three arrays without the others pairs a label
     * with the wrong app.
     */
    public static String [] indiaAppTitles = {
            "Current Affairs (India)",
            "India GK Quiz",
            "Indian History (eBook, Quiz)",
            "Indian Geography (eBook, Quiz)",
            "Indian Polity (eBook, Quiz)",
            "India Economics Quiz",
            "Income Tax (India)"
    };
    /**
     * Package names handed to openAppListing for IND rows; a tap at position p reads element p
     * directly, so this array needs an entry for every title shown.
     */
    public static String [] indiaAppPackages = {
            "com.soltevel.current_affairs",
            "com.soltevel.indiagk",
            "com.soltevel.indiahistory",
            "com.soltevel.indiageography",
            "com.soltevel.indianpolity",
            "com.soltevel.indiaeconomics",
            "com.soltevel.income_tax"
    };

    /**
     * Titles for the key WORLD. For example, position 2 shows "Analogy Quiz" and opens
     * com.soltevel.analogy from worldAppPackages[2]. The trailing comma after the last entry adds
     * no element, which leaves seven titles.
     */
    public static String [] worldAppTitles = {
            "World History Events (eBook, Quiz)",
            "World Geography (eBook, Quiz)",
            "Analogy Quiz",
            "Logical Reasoning Quiz",
            "US History",
            "UK History",
            "Nigerian History",

    };
    /**
     * Seven package names that match worldAppTitles entry by entry.
     */
    public static String [] worldAppPackages = {
        "com.soltevel.worldhistory",
        "com.soltevel.worldgeography",
        "com.soltevel.analogy",
        "com.soltevel.logical_reasoning",
        "com.soltevel.ushistory",
        "com.soltevel.ukhistory",
        "com.soltevel.nigerianhistory"
    };

    /**
     * Shown when the key contains EBOOK, which the spinner sets for position 3; paired index by
     * index with lifestyleAppPackages and lifestyleIconIds.
     */
    public static String [] lifestyleAppTitles = {
            "Exam Tutor",
            "Vastu",
            " Beauty tips",
            "Parenting",
            "Yoga",
            "Ayurveda",
            "Pregnancy"
    };
    /**
     * Package names for the EBOOK rows, in lifestyleAppTitles order.
     */
    public static String [] lifestyleAppPackages = {
            "com.soltevel.exam_tutor",
            "com.soltevel.vastu",
            "com.soltevel.beauty_tips",
            "com.soltevel.parenting",
            "com.soltevel.yoga",
            "com.soltevel.ayurveda",
            "com.soltevel.pregnancy"
    };

    /**
     * Titles for the key EXAM, set for spinner position 5; there are sixteen entries, matching the
     * sixteen packages and sixteen icon ids of this group.
     */
    public static String [] examAppTitles = {
            "RRB Railways Exam (India)",
            "UPSC/CSAT Exam (India)",
            "NDA Exam (India)",
            "AFCAT Airforce Exam",
            "CDS Exam",
            "CTET Teachers Training",
            "IBPS Bank Exam",
            "Postal Entrance Exam",
            "SSC-CGL Exam",
            "MAT Exam",
            "ACIO Exam",
            "CAPF Exam",
            "RBI Bank Exam",
            "MER Exam",
            "NER Exam",
            "CISF Exam"
    };
    /**
     * EXAM package names, looked up by the same row position as examAppTitles; each one is
     * appended unchanged to the store URL in openAppListing.
     */
    public static String [] examAppPackages = {
            "com.soltevel.rrb",
            "com.tabexam.upscfree",
            "com.soltevel.nda",
            "com.soltevel.afcat",
            "com.soltevel.cds",
            "com.soltevel.ctet",
            "com.soltevel.bankquiz",
            "com.soltevel.postal_entrance",
            "com.soltevel.ssc_cgl",
            "com.soltevel.mat",
            "com.soltevel.acio",
            "com.soltevel.capf",
            "com.soltevel.rbi",
            "com.soltevel.mer",
            "com.soltevel.ner",
            "com.soltevel.cisf"
    };


    /**
     * Titles for SCIENCE, the starting value of selectedCategory and the key set for spinner
     * position 0, so this is the first list shown.
     */
    public static String [] scienceAppTitles = {
            "Biology eBook & Quiz",
            "Physics eBook & Quiz",
            "Chemistry eBook & Quiz",
            "Medical Quiz",
            "Physiotherapy Quiz",
            "Psychology Quiz",
            "Pharmacology Quiz",
            "Engineering Entrance Exam",
            "Medical NEET Exam",
            "Medical MCAT Exam",
            "Electrical Engineering Quiz",
            "Civil Engineering Quiz"
    };
    /**
     * Package names for the SCIENCE rows: twelve entries aligned with scienceAppTitles and
     * scienceIconIds.
     */
    public static String [] sciencePackages = {
            "com.soltevel.biology",
            "com.soltevel.physics",
            "com.soltevel.chemistry_quiz",
            "com.soltevel.medical",
            "com.soltevel.physiotherapy",
            "com.soltevel.psychology",
            "com.soltevel.pharma",
            "com.soltevel.kcet",
            "com.soltevel.neet",
            "com.soltevel.mcat",
            "com.soltevel.electric",
            "com.soltevel.civil"
    };

    // ml - multi-language
    public static String [] regionalAppTitles = {
            "RRB हिन्दी",
            "KAS ಕನ್ನಡ",
            "RRB ಕನ್ನಡ",
            "MPSC \u092e\u0930\u093e\u091f\u0940",
            "TNPSC Exam",
            "TNPSC தமிழ்",
            "RRB தமிழ்",
            "RRB తెలుగు",
            "RRB বাংলা",
            "WBPSC Exam",
            "WBPSC বাংলা",
            "TSPSC Exam",
            "TSPSC తెలుగు",
            "OPSC Exam"
    };
    /**
     * Packages for the MLANG key, set for spinner position 6; only the index links each of them to
     * its title in regionalAppTitles.
     */
    public static String [] regionalAppPackages = {
            "com.soltevel.rrb_hindi",
            "com.soltevel.kas_kannada",
            "com.soltevel.rrb_kannada",
            "com.soltevel.mpsc_marathi",
            "com.soltevel.tnpsc",
            "com.soltevel.tnpsc_tamil",
            "com.soltevel.rrb_tamil",
            "com.soltevel.rrb_telugu",
            "com.soltevel.rrb_bengali",
            "com.soltevel.wbpsc",
            "com.soltevel.wbpsc_bengali",
            "com.soltevel.tpsc",
            "com.soltevel.tspsc_telugu",
            "com.soltevel.opsc"
    };


    // travel
    public static String [] travelAppTitles = {
            "Bangalore Attractions",
            "Chennai Attractions",
            "Delhi Attractions",
            "Enchanting Tamilnadu",
            "Ooty Attractions",
            "Kodaikanal Attractions"
    };
    /**
     * Packages for the TRAVEL key, set for spinner position 7: six entries that match
     * travelAppTitles and travelIconIds.
     */
    public static String [] travelAppPackages = {
            "com.soltevel.namma_bengaluru",
            "com.soltevel.chennai",
            "com.soltevel.delhi",
            "com.soltevel.enchanting_tamilnadu",
            "com.soltevel.ooty",
            "com.soltevel.kodaikanal"
    };

    // school
    public static String [] schoolAppTitles = {
            "IMO Maths Olympiad Grade 1",
            "IMO Maths Olympiad Grade 2",
            "IMO Maths Olympiad Grade 3",
            "IMO Maths Olympiad Grade 4",
            "IMO Maths Olympiad Grade 5",
            "IMO Maths Olympiad Grade 6",
            "IMO Maths Olympiad Grade 7",
            "IMO Maths Olympiad Grade 8",
            "NSO Science Olympiad Grade 2",
            "NSO Science Olympiad Grade 3",
            "NSO Science Olympiad Grade 4",
            "NSO Science Olympiad Grade 5",
            "NSO Science Olympiad Grade 6",
            "NSO Science Olympiad Grade 8",
            "IEO English Olympiad Grade 2",
            "IEO English Olympiad Grade 3",
            "IEO English Olympiad Grade 4",
            "IEO English Olympiad Grade 5",
            "IEO English Olympiad Grade 6",
            "NCO Cyber Olympiad Grade 2",
            "NCO Cyber Olympiad Grade 3",
            "NCO Cyber Olympiad Grade 4",
            "NCO Cyber Olympiad Grade 5",
            "NCO Cyber Olympiad Grade 6",
            "NCERT/CBSE Grade 1",
            "NCERT/CBSE Grade 2",
            "NCERT/CBSE Grade 3",
            "NCERT/CBSE Grade 4",
            "NCERT/CBSE Grade 5",
            "NCERT/CBSE Grade 6",
            "NCERT/CBSE Grade 7",
            "NCERT/CBSE Grade 8",
            "NCERT/CBSE Grade 9",
            "NCERT/CBSE Grade 10",
            "NTSE National Talent Search Exam Grade 10"
    };
    /**
     * Packages for the SCHOOL key, set for spinner position 1. At 35 entries this is the longest
     * group, and its order must track schoolAppTitles exactly; for example, position 8 shows NSO
     * Science Olympiad Grade 2 and opens com.tabexam.nso2.
     */
    public static String [] schoolAppPackages = {
            "com.tabexam.imo1",
            "com.tabexam.imo2",
            "com.tabexam.imo_new3",
            "com.tabexam.imo4",
            "com.tabexam.imo5",
            "com.tabexam.imo6free",
            "com.tabexam.imo7",
            "com.tabexam.imo8",
            "com.tabexam.nso2",
            "com.tabexam.nso3",
            "com.tabexam.nso4",
            "com.tabexam.nso5",
            "com.tabexam.nso6",
            "com.tabexam.nso8",
            "com.tabexam.ieo2",
            "com.tabexam.ieo3",
            "com.tabexam.ieo4",
            "com.tabexam.ieo5",
            "com.tabexam.ieo6",
            "com.tabexam.nco2",
            "com.tabexam.nco3",
            "com.tabexam.nco4",
            "com.tabexam.nco5",
            "com.tabexam.nco6",
            "com.soltevel.ncert1",
            "com.soltevel.ncert2",
            "com.soltevel.ncert3",
            "com.soltevel.ncert4",
            "com.soltevel.ncert5",
            "com.soltevel.ncert6",
            "com.soltevel.ncert7",
            "com.soltevel.ncert8",
            "com.soltevel.ncert9",
            "com.soltevel.ncert10",
            "com.soltevel.ntse"
    };

    // Button to request a new app
    Button requestButton;



    // Spinner for category drop-down
    Spinner categorySpinner;

    /**
     * Drawable ids for the IND rows, handed to AppListAdapter together with indiaAppTitles; index
     * i is the icon for title i.
     */
    Integer[] indiaIconIds = {
            R.drawable.logo_app_current_affairs,
            R.drawable.logo_app_indiagk,
            R.drawable.logo_app_indian_history,
            R.drawable.logo_app_indian_geo,
            R.drawable.logo_app_indian_polity,
            R.drawable.logo_app_india_economics,
            R.drawable.logo_app_it
    };

    /**
     * Icons for the WORLD rows; the trailing comma adds no element, so there are seven ids, one
     * per title.
     */
    Integer[] worldIconIds = {
            R.drawable.logo_app_world_history,
            R.drawable.logo_app_worldgeo,
            R.drawable.logo_app_analogy,
            R.drawable.logo_app_logical_reasoning,
            R.drawable.logo_app_ushistory,
            R.drawable.logo_app_ukhistory,
            R.drawable.logo_app_nighistory,
    };

    /**
     * Icons for the EBOOK rows, in lifestyleAppTitles order.
     */
    Integer[] lifestyleIconIds = {
            R.drawable.logo_app_examtutor,
            R.drawable.logo_app_vastu,
            R.drawable.logo_app_beauty,
            R.drawable.logo_app_parenting,
            R.drawable.logo_app_yoga,
            R.drawable.logo_app_ayurveda,
            R.drawable.logo_app_pregnancy
    };

    /**
     * Icons for the EXAM rows: sixteen ids in examAppTitles order.
     */
    Integer[] examIconIds = {
            R.drawable.logo_app_rrb, // rrb
            R.drawable.logo_app_upsc, // upsc
            R.drawable.logo_app_nda, // nda
            R.drawable.logo_app_afcat, // afcat
            R.drawable.logo_app_cds, // cds
            R.drawable.logo_app_ctet,
            R.drawable.logo_app_ibps, // ibps
            R.drawable.logo_app_postal,
            R.drawable.logo_app_ssc_cgl, // ssc_cgl
            R.drawable.logo_app_mat, // mat
            R.drawable.logo_app_acio,
            R.drawable.logo_app_capf,
            R.drawable.logo_app_rbi,
            R.drawable.logo_app_mer, // mer
            R.drawable.logo_app_ner,
            R.drawable.logo_app_cisf
    };

    /**
     * Icons for the SCIENCE rows: twelve ids in scienceAppTitles order.
     */
    Integer[] scienceIconIds = {
            R.drawable.logo_app_biology,
            R.drawable.logo_app_physics,
            R.drawable.logo_app_chemistry, // chemistry
            R.drawable.logo_app_medical, // medical
            R.drawable.logo_app_physio, // physio
            R.drawable.logo_app_psycho,
            R.drawable.logo_app_pharma, // pharma
            R.drawable.logo_app_kcet, // kcet engineer
            R.drawable.logo_app_neet, // neet medical
            R.drawable.logo_app_mcat, // mcat
            R.drawable.logo_app_electric, // electric
            R.drawable.logo_app_civil // civil
    };

    // ml
    Integer[] regionalIconIds = {
            R.drawable.logo_app_rrb_hindi, // rrb_hindi
            R.drawable.logo_apps_kas_kannada,
            R.drawable.logo_app_rrb_kannada, // rrb_kannada
            R.drawable.logo_app_marati,
            R.drawable.logo_app_tnpsc, // tnpsc
            R.drawable.logo_app_tnpsc_tamil, // tnpsc_tamil
            R.drawable.logo_app_rrb_tamili, // rrb_tamil
            R.drawable.logo_app_rrb_telugu, // rrb_telugu
            R.drawable.logo_app_rrb_bengali, // rrb_bengali
            R.drawable.logo_app_wbpsc, // wb
            R.drawable.logo_app_wbpsc_bengali,
            R.drawable.logo_app_tspsc, // tspsc
            R.drawable.logo_app_tt,
            R.drawable.logo_app_opsc
    };

    // travel
    Integer[] travelIconIds = {
            R.drawable.logo_app_bangalore, // bangalore
            R.drawable.logo_app_chennai, // chennai
            R.drawable.logo_app_delhi, // delhi
            R.drawable.logo_travel_tamilnadu, // enchanting Tamilnadu
            R.drawable.logo_app_ooty,
            R.drawable.logo_app_kodaikanal
    };

    /**
     * Icons for the SCHOOL rows: 35 ids in the same order as schoolAppTitles and
     * schoolAppPackages.
     */
    Integer[] schoolIconIds = {
            R.drawable.imo1,
            R.drawable.imo2,
            R.drawable.imo3,
            R.drawable.imo4,
            R.drawable.imo5,
            R.drawable.imo6,
            R.drawable.imo7,
            R.drawable.imo8,
            R.drawable.nso2,
            R.drawable.nso3,
            R.drawable.nso4,
            R.drawable.nso5,
            R.drawable.nso6,
            R.drawable.nso8,
            R.drawable.ieo2,
            R.drawable.ieo3,
            R.drawable.ieo4,
            R.drawable.ieo5,
            R.drawable.ieo6,
            R.drawable.nco2,
            R.drawable.nco3,
            R.drawable.nco4,
            R.drawable.nco5,
            R.drawable.nco6,
            R.drawable.logo_app_ncert1,
            R.drawable.logo_app_ncert2,
            R.drawable.logo_app_ncert3,
            R.drawable.logo_app_ncert4,
            R.drawable.logo_app_ncert5,
            R.drawable.logo_app_ncert6,
            R.drawable.logo_app_ncert7,
            R.drawable.logo_app_ncert8,
            R.drawable.logo_app_ncert9,
            R.drawable.logo_app_ncert10,
            R.drawable.logo_app_ntse
    };

    /**
     * The current category key. It starts as SCIENCE, so the first populateList call in onCreate
     * shows the science list, and the spinner listener overwrites it on each selection.
     */
    String selectedCategory = "SCIENCE";

    /**
     * Rebuilds the list for a category key. The same ordered substring checks choose the title and
     * icon pair here and the package array in the click listener, so a row's position indexes
     * arrays of a single group.
     */
    private void populateList(String category){
        // 1. Populate List
        ListView list=findViewById(R.id.list);
        AppListAdapter adapter;

        // 2. Depending on User Category - select correct list
        if ( category.contains("SCIENCE")) {
            // contains() matches substrings, and the keys are tested in a fixed order, so a key
            // holding several of these words takes the first match; none of the eight keys the
            // spinner sets contains another.
            adapter = new AppListAdapter(ListApps.this, scienceAppTitles, scienceIconIds);
        } else if ( category.contains("SCHOOL")) {
            adapter = new AppListAdapter(ListApps.this, schoolAppTitles, schoolIconIds);
        } else if ( category.contains("EBOOK")) {
            adapter = new AppListAdapter(ListApps.this, lifestyleAppTitles, lifestyleIconIds);
        } else if ( category.contains("WORLD")) {
            adapter = new AppListAdapter(ListApps.this, worldAppTitles, worldIconIds);
        } else if ( category.contains("IND")) {
            adapter = new AppListAdapter(ListApps.this, indiaAppTitles, indiaIconIds);
        } else if ( category.contains("EXAM")) {    // Exam
            adapter = new AppListAdapter(ListApps.this, examAppTitles, examIconIds);
        } else if ( category.contains("MLANG")) {    // Regional
            adapter = new AppListAdapter(ListApps.this, regionalAppTitles, regionalIconIds);
        } else if ( category.contains("TRAVEL")) {
            adapter = new AppListAdapter(ListApps.this, travelAppTitles, travelIconIds);
        } else {
            // For an unknown key the list keeps its previous adapter and items.
            adapter = null; // unknown category - keep the current list
        }

        if (adapter != null)
            list.setAdapter(adapter);

        // 3. Open correct Quiz App
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Each call replaces the old listener with one that captures this call's category, so
            // taps are resolved against the group that was just shown.
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Position p from the tap indexes the chosen package array directly; for example,
                // key TRAVEL with p = 3 gives com.soltevel.enchanting_tamilnadu.
                String appPackage = "";
                if ( category.contains("SCIENCE")) {
                    appPackage = sciencePackages[position];
                } else if ( category.contains("SCHOOL")) {
                    appPackage = schoolAppPackages[position];
                } else if ( category.contains("EBOOK")) {
                    appPackage = lifestyleAppPackages[position];
                } else if ( category.contains("WORLD")) {
                    appPackage = worldAppPackages[position];
                } else if ( category.contains("IND")) {
                    appPackage = indiaAppPackages[position];
                } else if ( category.contains("EXAM")) {    // Exam
                    appPackage = examAppPackages[position];
                } else if ( category.contains("MLANG")) {    // Regional
                    appPackage = regionalAppPackages[position];
                } else if ( category.contains("TRAVEL")) {
                    appPackage = travelAppPackages[position];
                } else {
                    // With an unknown key the previous items stay visible, but this listener
                    // returns without opening anything.
                    return; // unknown category
                }
                // Reached only after a branch has picked a package, so the empty default is never
                // passed on.
                openAppListing(appPackage);

            }
        });
    }

    /*
    This lead to action on Google Play Store
     */
    public void openAppListing(String pkgName) {
        // The market: scheme is tried first, for an installed store app to handle. If no activity
        // can take it, startActivity throws ActivityNotFoundException, and the same package id is
        // opened as an https Play Store web page instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id="+pkgName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="+pkgName)));
        }
    }


    // ===================================================
    // main activity called
    // ===================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_apps);

        // =============================
        // Request a new app
        // =============================

        requestButton = findViewById(R.id.bRequestApp);
        // Each tap builds a fresh confirmation dialog; nothing is sent unless the user picks the
        // positive button.
        requestButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(ListApps.this);
                builder.setTitle("Request for a new App");
                builder.setIcon(R.drawable.logo_app_request);

                builder.setMessage("Provide us more details of the app you want for your studies / exam preparation. \n\nWe shall investigate further and based on similar requests that we receive, we shall launch respective app")
                        .setPositiveButton("Proceed with an Email", new DialogInterface.OnClickListener() {
                            // ACTION_SENDTO with a mailto URI narrows the chooser to email apps;
                            // the subject is the app name in brackets plus a fixed phrase, and the
                            // body is a fixed prompt for the user to complete.
                            public void onClick(DialogInterface dialog, int which) {
                                // Compose the request using email
                                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto","contact@apps.example", null));
                                intent.putExtra(Intent.EXTRA_SUBJECT, "[" +  getResources().getString(R.string.app_name) + "] New app request");
                                intent.putExtra(Intent.EXTRA_TEXT, "Provide details of the app that you want : ");
                                // createChooser makes the user pick the mail app each time instead
                                // of using a default.
                                startActivity(Intent.createChooser(intent, "Send email .."));
                            }
                        })
                        .setNegativeButton("Not now", new DialogInterface.OnClickListener() {
                            // Nothing extra happens here; the dialog closes on either button
                            // press.
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                // Create the AlertDialog object and show it
                builder.create().show();




            }
        }); // requestButton



        // ---------------------------
        //  List view
        // ---------------------------
        populateList(selectedCategory);

        //Create a listener to handle action after item selection
        categorySpinner = findViewById(R.id.sCategory);
        // Registered after the initial SCIENCE list is in place; each selection maps a position to
        // a key and rebuilds the list.
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Positions 0 and 1 are handled by two independent ifs. The else-if chain that
                // starts at pos 3 matches neither of them, so SCIENCE or SCHOOL is kept. For a
                // position above 7 nothing matches, and the previous key is reused.
                if ( pos == 0 ) selectedCategory = "SCIENCE";
                if ( pos == 1 ) selectedCategory = "SCHOOL";
                // Positions 2 to 7 map to WORLD, EBOOK, IND, EXAM, MLANG and TRAVEL; each test
                // compares an exact position, so the order of the tests makes no difference.
                if ( pos == 3 ) selectedCategory = "EBOOK";
                else if ( pos == 2 ) selectedCategory = "WORLD";
                else if ( pos == 4 ) selectedCategory = "IND";
                else if ( pos == 5 ) selectedCategory = "EXAM";
                else if ( pos == 6 ) selectedCategory = "MLANG"; // Multi-language
                else if ( pos == 7 ) selectedCategory = "TRAVEL";
                // Runs after every selection, replacing both the adapter and the click listener.
                populateList(selectedCategory); // Actual works
            }
            // When the selection is cleared, the current list and key are left as they were.
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });

    } // main




}
