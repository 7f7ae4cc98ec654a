/*
 * Shows a menu of bet types for one game and, on each tap, checks the device clock against the
 * game's open and close times before opening the matching entry screen. onCreate reads the game
 * name, open time, close time and a "para" mode from the launching Intent, sets the title, hides
 * or shows rows by that mode and stores a derived mode string in a field. Each click handler
 * re-parses the two times, builds the current hour and minute, and then either starts its target
 * activity or shows a "Time Up !" toast. Every launch carries the same extras: a game code, the
 * mode string under "starlines", both times, the game name and an "enable"/"disable" flag that
 * tells whether the open time has passed. Back navigation restarts the main screen as a fresh
 * task.
 */
package com.games.sara777.games;

import android.content.Intent;
import android.net.ParseException;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.games.sara777.MMAPPSMain_Screen;
import com.games.sara777.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MMAPPSGameStage extends AppCompatActivity {

    /**
     * Mode string derived from the "para" extra in onCreate: "yes" for "1", "gali" for "2", empty
     * for anything else. Every handler forwards it as the "starlines" extra. Six handlers (img7,
     * img12, img13, img55, img33, img77) also test it for "gali" so that they keep accepting taps
     * after the open time. It is read when a row is tapped, not when the listener is created, so
     * it always reflects the value onCreate assigned.
     */
    String startlines = "";

    @Override
    public void onBackPressed() {
        // NEW_TASK together with CLEAR_TASK discards every activity in the current task, so the
        // main screen becomes the only entry and pressing back there does not lead back into any
        // game screen.
        Intent i = new Intent(MMAPPSGameStage.this, MMAPPSMain_Screen.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        // The superclass call finishes this activity as usual; CLEAR_TASK has already been
        // requested, so this screen leaves the stack either way.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below, because findViewById returns null for
        // a missing id and the later setVisibility and setOnClickListener calls would then fail.
        setContentView(R.layout.activity_game_stage);
        LinearLayout single = findViewById(R.id.single);
        TextView namee = findViewById(R.id.namee);
        // The "gamename" extra must be present: it is dereferenced for the title here and
        // forwarded unchanged by every handler.
        String game = getIntent().getStringExtra("gamename");
        // Locale.ROOT makes the upper-casing independent of the device language, so an "i" becomes
        // "I" even under a Turkish locale.
        namee.setText(game.toString().toUpperCase(Locale.ROOT));
        // Both times are kept as raw strings, for example "10:30" and "12:00". Each handler parses
        // them with the pattern HH:mm on every tap and also forwards them unchanged to its target
        // screen.
        String opentime = getIntent().getStringExtra("opentime");
        String closetime = getIntent().getStringExtra("closetime");
        // Captures the device clock when the screen is created; it is used only by the two get
        // calls below, while each handler builds its own Calendar at tap time.
        Calendar c = Calendar.getInstance();
        // The "para" mode picks which rows are hidden and which mode string is stored; it is
        // compared with equals, so it has to be present.
        String gamearea = getIntent().getStringExtra("para");
        // All rows are looked up before the visibility branch. The rocky and jack rows only have
        // their visibility changed and get no listeners, while the img rows are wired to handlers
        // further down.
        LinearLayout img6 = findViewById(R.id.img6);
        LinearLayout img7 = findViewById(R.id.img7);
        LinearLayout img8 = findViewById(R.id.img8);
        LinearLayout img5 = findViewById(R.id.img5);
        LinearLayout img9 = findViewById(R.id.img9);
        LinearLayout img10 = findViewById(R.id.img10);
        LinearLayout img11 = findViewById(R.id.img11);
        LinearLayout img12 = findViewById(R.id.img12);
        LinearLayout img13 = findViewById(R.id.img13);
        LinearLayout img14 = findViewById(R.id.img14);
        LinearLayout img15 = findViewById(R.id.img15);
        LinearLayout img16 = findViewById(R.id.img16);
        LinearLayout rocky1 = findViewById(R.id.rocky1);
        LinearLayout rocky2 = findViewById(R.id.rocky2);
        LinearLayout rocky3 = findViewById(R.id.rocky3);
        LinearLayout rocky4 = findViewById(R.id.rocky4);
        LinearLayout rocky5 = findViewById(R.id.rocky5);
        LinearLayout jack1 = findViewById(R.id.jack1);
        LinearLayout jack2 = findViewById(R.id.jack2);
        LinearLayout jack3 = findViewById(R.id.jack3);
        LinearLayout jack4 = findViewById(R.id.jack4);
        LinearLayout jack5 = findViewById(R.id.jack5);
        LinearLayout jack6 = findViewById(R.id.jack6);
        // Mode "1": hide the five rocky rows and store "yes". The jack rows keep whatever
        // visibility the layout gives them.
        if (gamearea.equals("1")) {
            startlines = "yes";
            rocky1.setVisibility(View.GONE);
            rocky2.setVisibility(View.GONE);
            rocky3.setVisibility(View.GONE);
            rocky5.setVisibility(View.GONE);
            rocky4.setVisibility(View.GONE);
        } else if (gamearea.equals("2")) {
            startlines = "gali";
            jack1.setVisibility(View.GONE);
            jack2.setVisibility(View.GONE);
            jack3.setVisibility(View.GONE);
            jack4.setVisibility(View.GONE);
            jack5.setVisibility(View.GONE);
            rocky2.setVisibility(View.GONE);
            rocky3.setVisibility(View.GONE);
            jack6.setVisibility(View.GONE);
        } else {
            startlines = "";
            rocky1.setVisibility(View.VISIBLE);
            rocky2.setVisibility(View.VISIBLE);
            rocky3.setVisibility(View.VISIBLE);
            rocky5.setVisibility(View.VISIBLE);
            rocky4.setVisibility(View.VISIBLE);
        }
        // These results are not stored. The times used by the gates come from fresh Calendar
        // instances read inside each handler, so this calendar has no effect on whether a tap is
        // accepted.
        c.get(Calendar.HOUR);
        c.get(Calendar.MINUTE);

        // Single row: sends game code "1" to singledigit. The parse, gate, flag and extras here
        // form the pattern that every later handler repeats with small changes, so it is traced in
        // detail here.
        single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // A new formatter is built on every tap. The pattern carries no date, so all
                    // three parsed Dates fall on the same default day, and comparing them compares
                    // only the time of day.
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    Date oppenTime = sdf.parse(opentime);
                    Date closeTime = sdf.parse(closetime);
                    Calendar theDate = Calendar.getInstance();
                    // HOUR_OF_DAY runs from 0 to 23, which matches HH. Neither part is
                    // zero-padded, so 9:05 becomes "9:5", and the pattern still reads that as
                    // 09:05.
                    String theHour = String.valueOf(theDate.get(Calendar.HOUR_OF_DAY));
                    String theMinute = String.valueOf(theDate.get(Calendar.MINUTE));
                    Date currentTime = sdf.parse(theHour + ":" + theMinute);
                    // Accepts the tap when the current minute is before the open time or before
                    // the close time. With open "10:30" and close "12:00": 09:15 passes because it
                    // is before open, 11:05 passes because it is before close, 12:00 fails because
                    // an equal time is not before, and 12:30 shows the toast. If close is earlier
                    // than open, anything before close is also before open, so the before-open
                    // test alone decides.
                    if (currentTime.before(oppenTime) || currentTime.before(closeTime)) {
                        Intent in = new Intent(MMAPPSGameStage.this, singledigit.class);
                        in.putExtra("game", "1");
                        // The mode is sent under the key "starlines", so a target screen has to
                        // read exactly that key to receive it.
                        in.putExtra("starlines", startlines);
                        in.putExtra("opentime", opentime);
                        in.putExtra("closetime", closetime);
                        // Flag for the target screen. It is "disable" once the open time has
                        // passed (11:05 in the example) and "enable" before it (09:15). At exactly
                        // 10:30, after() is false, so the flag is still "enable".
                        if (currentTime.after(oppenTime)) {
                            in.putExtra("disable", "disable");
                        } else {
                            in.putExtra("disable", "enable");
                        }
                        // The name forwarded is the raw extra, not the upper-cased title shown on
                        // this screen.
                        in.putExtra("gamename", game);
                        startActivity(in);
                    } else {
                        // Reached only when the current minute is at or past both times, so no
                        // screen opens.
                        Toast.makeText(MMAPPSGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                } catch (ParseException e) {
                } catch (java.text.ParseException e) {
                    // An unparseable open, close or current time ends up here. The stack trace is
                    // printed and the tap has no visible effect: neither a screen nor a toast
                    // appears.
                    e.printStackTrace();
                }
            }
        });
        // img2 uses the same open-or-close gate as the single row and sends game code "3" to
        // singlepanna.
        LinearLayout img2 = findViewById(R.id.img2);
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    Date oppenTime = sdf.parse(opentime);
                    Date closeTime = sdf.parse(closetime);
                    Calendar theDate = Calendar.getInstance();
                    String theHour = String.valueOf(theDate.get(Calendar.HOUR_OF_DAY));
                    String theMinute = String.valueOf(theDate.get(Calendar.MINUTE));
                    Date currentTime = sdf.parse(theHour + ":" + theMinute);
                    // The same gate as the single row: with open 10:30 and close 12:00, any tap
                    // from midnight up to 11:59 opens singlepanna.
                    if (currentTime.before(oppenTime) || currentTime.before(closeTime)) {
                        Intent in = new Intent(MMAPPSGameStage.this, singlepanna.class);
                        in.putExtra("game", "3");
                        in.putExtra("opentime", opentime);
                        in.putExtra("starlines", startlines);
                        in.putExtra("closetime", closetime);
                        if (currentTime.after(oppenTime)) {
                            in.putExtra("disable", "disable");
                        } else {
                            in.putExtra("disable", "enable");
                        }
                        in.putExtra("gamename", game);
                        startActivity(in);
                    } else {
                        Toast.makeText(MMAPPSGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                } catch (ParseException e) {
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // img3 uses the open-or-close gate and sends game code "4" to doublepanna.
        LinearLayout img3 = findViewById(R.id.img3);
        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    Date oppenTime = sdf.parse(opentime);
                    Date closeTime = sdf.parse(closetime);
                    Calendar theDate = Calendar.getInstance();
                    String theHour = String.valueOf(theDate.get(Calendar.HOUR_OF_DAY));
                    String theMinute = String.valueOf(theDate.get(Calendar.MINUTE));
                    Date currentTime = sdf.parse(theHour + ":" + theMinute);
                    if (currentTime.before(oppenTime) || currentTime.before(closeTime)) {
                        Intent in = new Intent(MMAPPSGameStage.this, doublepanna.class);
                        in.putExtra("game", "4");
                        in.putExtra("opentime", opentime);
                        in.putExtra("starlines", startlines);
                        in.putExtra("closetime", closetime);
                        // Between the two times the target receives "disable"; before the open
                        // time it receives "enable".
                        if (currentTime.after(oppenTime)) {
                            in.putExtra("disable", "disable");
                        } else {
                            in.putExtra("disable", "enable");
                        }
                        in.putExtra("gamename", game);
                        startActivity(in);
                    } else {
                        Toast.makeText(MMAPPSGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                } catch (ParseException e) {
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // img4 uses the open-or-close gate and sends game code "5" to triplepanna.
        LinearLayout img4 = findViewById(R.id.img4);
        img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    Date oppenTime = sdf.parse(opentime);
                    Date closeTime = sdf.parse(closetime);
                    Calendar theDate = Calendar.getInstance();
                    String theHour = String.valueOf(theDate.get(Calendar.HOUR_OF_DAY));
                    String theMinute = String.valueOf(theDate.get(Calendar.MINUTE));
                    Date currentTime = sdf.parse(theHour + ":" + theMinute);
                    if (currentTime.before(oppenTime) || currentTime.before(closeTime)) {
                        Intent in = new Intent(MMAPPSGameStage.this, triplepanna.class);
                        in.putExtra("game", "5");
                        in.putExtra("opentime", opentime);
                        in.putExtra("starlines", startlines);
                        in.putExtra("closetime", closetime);
                        // The flag follows the single row's rule, so 11:05 with open 10:30 yields
                        // "disable".
                        if (currentTime.after(oppenTime)) {
                            in.putExtra("disable", "disable");
                        } else {
                            in.putExtra("disable", "enable");
                        }
                        in.putExtra("gamename", game);
                        startActivity(in);
                    } else {
                        Toast.makeText(MMAPPSGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                } catch (ParseException e) {
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // img5 has a stricter gate: only taps before the open time pass. It sends game code "6" to
        // MMAPPSGameFinal.
        img5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    Date oppenTime = sdf.parse(opentime);
                    // The close time is parsed even though its value is not kept, so a malformed
                    // close string still sends the tap to the catch and nothing opens.
                    sdf.parse(closetime);
                    Calendar theDate = Calendar.getInstance();
                    String theHour = String.valueOf(theDate.get(Calendar.HOUR_OF_DAY));
                    String theMinute = String.valueOf(theDate.get(Calendar.MINUTE));
                    Date currentTime = sdf.parse(theHour + ":" + theMinute);
                    // With open "10:30", a tap at 10:29 passes, and 10:30 or later shows the toast
                    // whatever the close time is.
                    if (currentTime.before(oppenTime)) {
                        Intent in = new Intent(MMAPPSGameStage.this, MMAPPSGameFinal.class);
                        in.putExtra("game", "6");
                        in.putExtra("opentime", opentime);
                        in.putExtra("starlines", startlines);
                        in.putExtra("closetime", closetime);
                        // Inside this branch the current time is before the open time, so
                        // after(open) is false and the flag always comes out as "enable".
                        if (currentTime.after(oppenTime)) {
                            in.putExtra("disable", "disable");
                        } else {
                            in.putExtra("disable", "enable");
                        }
                        in.putExtra("gamename", game);
                        startActivity(in);
                    } else {
                        Toast.makeText(MMAPPSGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                } catch (ParseException e) {
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // img6 mirrors img5: it opens only before the open time and targets the same
        // MMAPPSGameFinal class. It differs only in sending game code "7", which is what lets the
        // target tell the two rows apart.
        img6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    Date oppenTime = sdf.parse(opentime);
                    // As in img5, the close time is parsed only so that a malformed value aborts
                    // the tap.
                    sdf.parse(closetime);
                    Calendar theDate = Calendar.getInstance();
                    String theHour = String.valueOf(theDate.get(Calendar.HOUR_OF_DAY));
                    String theMinute = String.valueOf(theDate.get(Calendar.MINUTE));
                    Date currentTime = sdf.parse(theHour + ":" + theMinute);
                    if (currentTime.before(oppenTime)) {
                        Intent in = new Intent(MMAPPSGameStage.this, MMAPPSGameFinal.class);
                        in.putExtra("game", "7");
                        in.putExtra("opentime", opentime);
                        in.putExtra("starlines", startlines);
                        in.putExtra("closetime", closetime);
                        // The gate guarantees the current time is before open, so this flag is
                        // always "enable".
                        if (currentTime.after(oppenTime)) {
                            in.putExtra("disable", "disable");
                        } else {
                            in.putExtra("disable", "enable");
                        }
                        in.putExtra("gamename", game);
                        startActivity(in);
                    } else {
                        Toast.makeText(MMAPPSGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                } catch (ParseException e) {
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // img7 sends game code "2" to jodidigit and uses a mode-dependent gate.
        img7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    Date oppenTime = sdf.parse(opentime);
                    Date closeTime = sdf.parse(closetime);
                    Calendar theDate = Calendar.getInstance();
                    String theHour = String.valueOf(theDate.get(Calendar.HOUR_OF_DAY));
                    String theMinute = String.valueOf(theDate.get(Calendar.MINUTE));
                    Date currentTime = sdf.parse(theHour + ":" + theMinute);
                    // && binds more tightly than ||, so this reads before(open) || (before(close)
                    // && mode is "gali"). With open 10:30, close 12:00 and a tap at 11:05, mode
                    // "gali" passes with the flag "disable", while any other mode shows the toast.
                    // Before 10:30 the tap passes in every mode.
                    if (currentTime.before(oppenTime) || currentTime.before(closeTime) && startlines.equals("gali")) {
                        Intent in = new Intent(MMAPPSGameStage.this, jodidigit.class);
                        in.putExtra("game", "2");
                        in.putExtra("opentime", opentime);
                        in.putExtra("closetime", closetime);
                        in.putExtra("starlines", startlines);
                        if (currentTime.after(oppenTime)) {
                            in.putExtra("disable", "disable");
                        } else {
                            in.putExtra("disable", "enable");
                        }
                        in.putExtra("gamename", game);
                        startActivity(in);
                    } else {
                        Toast.makeText(MMAPPSGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                } catch (ParseException e) {
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // img12 uses the same mode-dependent gate as img7 and sends game code "2" to jodibulk.
        img12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    Date oppenTime = sdf.parse(opentime);
                    Date closeTime = sdf.parse(closetime);
                    Calendar theDate = Calendar.getInstance();
                    String theHour = String.valueOf(theDate.get(Calendar.HOUR_OF_DAY));
                    String theMinute = String.valueOf(theDate.get(Calendar.MINUTE));
                    Date currentTime = sdf.parse(theHour + ":" + theMinute);
                    // After the open time the tap passes only when the mode is "gali" and the
                    // close time has not been reached.
                    if (currentTime.before(oppenTime) || currentTime.before(closeTime) && startlines.equals("gali")) {
                        Intent in = new Intent(MMAPPSGameStage.this, jodibulk.class);
                        in.putExtra("game", "2");
                        in.putExtra("opentime", opentime);
                        in.putExtra("closetime", closetime);
                        in.putExtra("starlines", startlines);
                        if (currentTime.after(oppenTime)) {
                            in.putExtra("disable", "disable");
                        } else {
                            in.putExtra("disable", "enable");
                        }
                        in.putExtra("gamename", game);
                        startActivity(in);
                    } else {
                        Toast.makeText(MMAPPSGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                } catch (ParseException e) {
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // img13 uses the mode-dependent gate and sends game code "2" to spdptp3.
        img13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    Date oppenTime = sdf.parse(opentime);
                    Date closeTime = sdf.parse(closetime);
                    Calendar theDate = Calendar.getInstance();
                    String theHour = String.valueOf(theDate.get(Calendar.HOUR_OF_DAY));
                    String theMinute = String.valueOf(theDate.get(Calendar.MINUTE));
                    Date currentTime = sdf.parse(theHour + ":" + theMinute);
                    // Game code "2" is also sent by img7, img12, img55 and img88, so the target
                    // class, not the code, is what separates these screens.
                    if (currentTime.before(oppenTime) || currentTime.before(closeTime) && startlines.equals("gali")) {
                        Intent in = new Intent(MMAPPSGameStage.this, spdptp3.class);
                        in.putExtra("game", "2");
                        in.putExtra("opentime", opentime);
                        in.putExtra("closetime", closetime);
                        in.putExtra("starlines", startlines);
                        if (currentTime.after(oppenTime)) {
                            in.putExtra("disable", "disable");
                        } else {
                            in.putExtra("disable", "enable");
                        }
                        in.putExtra("gamename", game);
                        startActivity(in);
                    } else {
                        Toast.makeText(MMAPPSGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                } catch (ParseException e) {
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // img14 uses the plain open-or-close gate and sends game code "5" to spdptp2.
        img14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    Date oppenTime = sdf.parse(opentime);
                    Date closeTime = sdf.parse(closetime);
                    Calendar theDate = Calendar.getInstance();
                    String theHour = String.valueOf(theDate.get(Calendar.HOUR_OF_DAY));
                    String theMinute = String.valueOf(theDate.get(Calendar.MINUTE));
                    Date currentTime = sdf.parse(theHour + ":" + theMinute);
                    // Unlike img13, this gate ignores the mode, so a tap at 11:05 with open 10:30
                    // and close 12:00 passes in every mode.
                    if (currentTime.before(oppenTime) || currentTime.before(closeTime)) {
                        Intent in = new Intent(MMAPPSGameStage.this, spdptp2.class);
                        in.putExtra("game", "5");
                        in.putExtra("opentime", opentime);
                        in.putExtra("starlines", startlines);
                        in.putExtra("closetime", closetime);
                        if (currentTime.after(oppenTime)) {
                            in.putExtra("disable", "disable");
                        } else {
                            in.putExtra("disable", "enable");
                        }
                        in.putExtra("gamename", game);
                        startActivity(in);
                    } else {
                        Toast.makeText(MMAPPSGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                } catch (ParseException e) {
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // img9 uses the open-or-close gate and sends game code "3" to spmotor.
        img9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    Date oppenTime = sdf.parse(opentime);
                    Date closeTime = sdf.parse(closetime);
                    Calendar theDate = Calendar.getInstance();
                    String theHour = String.valueOf(theDate.get(Calendar.HOUR_OF_DAY));
                    String theMinute = String.valueOf(theDate.get(Calendar.MINUTE));
                    Date currentTime = sdf.parse(theHour + ":" + theMinute);
                    if (currentTime.before(oppenTime) || currentTime.before(closeTime)) {
                        Intent in = new Intent(MMAPPSGameStage.this, spmotor.class);
                        in.putExtra("game", "3");
                        in.putExtra("opentime", opentime);
                        in.putExtra("starlines", startlines);
                        in.putExtra("closetime", closetime);
                        // Same flag rule: "disable" after the open minute and "enable" at or
                        // before it.
                        if (currentTime.after(oppenTime)) {
                            in.putExtra("disable", "disable");
                        } else {
                            in.putExtra("disable", "enable");
                        }
                        in.putExtra("gamename", game);
                        startActivity(in);
                    } else {
                        Toast.makeText(MMAPPSGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                } catch (ParseException e) {
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // img10 uses the open-or-close gate and sends game code "4" to dpmotor.
        img10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    Date oppenTime = sdf.parse(opentime);
                    Date closeTime = sdf.parse(closetime);
                    Calendar theDate = Calendar.getInstance();
                    String theHour = String.valueOf(theDate.get(Calendar.HOUR_OF_DAY));
                    String theMinute = String.valueOf(theDate.get(Calendar.MINUTE));
                    Date currentTime = sdf.parse(theHour + ":" + theMinute);
                    // Passes until the close minute is reached; after that it shows the toast.
                    if (currentTime.before(oppenTime) || currentTime.before(closeTime)) {
                        Intent in = new Intent(MMAPPSGameStage.this, dpmotor.class);
                        in.putExtra("game", "4");
                        in.putExtra("opentime", opentime);
                        in.putExtra("starlines", startlines);
                        in.putExtra("closetime", closetime);
                        if (currentTime.after(oppenTime)) {
                            in.putExtra("disable", "disable");
                        } else {
                            in.putExtra("disable", "enable");
                        }
                        in.putExtra("gamename", game);
                        startActivity(in);
                    } else {
                        Toast.makeText(MMAPPSGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                } catch (ParseException e) {
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // img11 uses the open-or-close gate and sends game code "5" to spdptp, the same code as
        // img4 and img14.
        img11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    Date oppenTime = sdf.parse(opentime);
                    Date closeTime = sdf.parse(closetime);
                    Calendar theDate = Calendar.getInstance();
                    String theHour = String.valueOf(theDate.get(Calendar.HOUR_OF_DAY));
                    String theMinute = String.valueOf(theDate.get(Calendar.MINUTE));
                    Date currentTime = sdf.parse(theHour + ":" + theMinute);
                    if (currentTime.before(oppenTime) || currentTime.before(closeTime)) {
                        Intent in = new Intent(MMAPPSGameStage.this, spdptp.class);
                        in.putExtra("game", "5");
                        in.putExtra("opentime", opentime);
                        in.putExtra("starlines", startlines);
                        in.putExtra("closetime", closetime);
                        if (currentTime.after(oppenTime)) {
                            in.putExtra("disable", "disable");
                        } else {
                            in.putExtra("disable", "enable");
                        }
                        in.putExtra("gamename", game);
                        startActivity(in);
                    } else {
                        Toast.makeText(MMAPPSGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                } catch (ParseException e) {
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // img15 uses the open-or-close gate and sends game code "3" to singlepanabulk.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    Date oppenTime = sdf.parse(opentime);
                    Date closeTime = sdf.parse(closetime);
                    Calendar theDate = Calendar.getInstance();
                    String theHour = String.valueOf(theDate.get(Calendar.HOUR_OF_DAY));
                    String theMinute = String.valueOf(theDate.get(Calendar.MINUTE));
                    Date currentTime = sdf.parse(theHour + ":" + theMinute);
                    if (currentTime.before(oppenTime) || currentTime.before(closeTime)) {
                        Intent in = new Intent(MMAPPSGameStage.this, singlepanabulk.class);
                        in.putExtra("game", "3");
                        in.putExtra("opentime", opentime);
                        in.putExtra("starlines", startlines);
                        in.putExtra("closetime", closetime);
                        // The target receives "disable" for taps between the open and close times.
                        if (currentTime.after(oppenTime)) {
                            in.putExtra("disable", "disable");
                        } else {
                            in.putExtra("disable", "enable");
                        }
                        in.putExtra("gamename", game);
                        startActivity(in);
                    } else {
                        Toast.makeText(MMAPPSGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                } catch (ParseException e) {
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // img16 uses the open-or-close gate and sends game code "4" to doublepanabulk.
        img16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    Date oppenTime = sdf.parse(opentime);
                    Date closeTime = sdf.parse(closetime);
                    Calendar theDate = Calendar.getInstance();
                    String theHour = String.valueOf(theDate.get(Calendar.HOUR_OF_DAY));
                    String theMinute = String.valueOf(theDate.get(Calendar.MINUTE));
                    Date currentTime = sdf.parse(theHour + ":" + theMinute);
                    if (currentTime.before(oppenTime) || currentTime.before(closeTime)) {
                        Intent in = new Intent(MMAPPSGameStage.this, doublepanabulk.class);
                        in.putExtra("game", "4");
                        in.putExtra("opentime", opentime);
                        in.putExtra("starlines", startlines);
                        in.putExtra("closetime", closetime);
                        if (currentTime.after(oppenTime)) {
                            in.putExtra("disable", "disable");
                        } else {
                            in.putExtra("disable", "enable");
                        }
                        in.putExtra("gamename", game);
                        startActivity(in);
                    } else {
                        Toast.makeText(MMAPPSGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                } catch (ParseException e) {
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // img8 uses the open-or-close gate and sends game code "1", the same code as the single
        // row, to singledigitbulk.
        img8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    Date oppenTime = sdf.parse(opentime);
                    Date closeTime = sdf.parse(closetime);
                    Calendar theDate = Calendar.getInstance();
                    String theHour = String.valueOf(theDate.get(Calendar.HOUR_OF_DAY));
                    String theMinute = String.valueOf(theDate.get(Calendar.MINUTE));
                    Date currentTime = sdf.parse(theHour + ":" + theMinute);
                    if (currentTime.before(oppenTime) || currentTime.before(closeTime)) {
                        Intent in = new Intent(MMAPPSGameStage.this, singledigitbulk.class);
                        in.putExtra("game", "1");
                        in.putExtra("opentime", opentime);
                        in.putExtra("starlines", startlines);
                        in.putExtra("closetime", closetime);
                        // With open 10:30, a tap at 10:31 sends "disable" and a tap at 10:30 sends
                        // "enable".
                        if (currentTime.after(oppenTime)) {
                            in.putExtra("disable", "disable");
                        } else {
                            in.putExtra("disable", "enable");
                        }
                        in.putExtra("gamename", game);
                        startActivity(in);
                    } else {
                        Toast.makeText(MMAPPSGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                } catch (ParseException e) {
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // A second group of rows is looked up here. Each of these six gets a listener below, so
        // every one of them must exist in the layout.
        LinearLayout img00 = findViewById(R.id.img00);
        LinearLayout img88 = findViewById(R.id.img88);
        LinearLayout img77 = findViewById(R.id.img77);
        LinearLayout img55 = findViewById(R.id.img55);
        LinearLayout img44 = findViewById(R.id.img44);
        LinearLayout img33 = findViewById(R.id.img33);
        // img00 uses the open-or-close gate and sends game code "3" to spcommon.
        img00.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    Date oppenTime = sdf.parse(opentime);
                    Date closeTime = sdf.parse(closetime);
                    Calendar theDate = Calendar.getInstance();
                    String theHour = String.valueOf(theDate.get(Calendar.HOUR_OF_DAY));
                    String theMinute = String.valueOf(theDate.get(Calendar.MINUTE));
                    Date currentTime = sdf.parse(theHour + ":" + theMinute);
                    if (currentTime.before(oppenTime) || currentTime.before(closeTime)) {
                        Intent in = new Intent(MMAPPSGameStage.this, spcommon.class);
                        in.putExtra("game", "3");
                        in.putExtra("opentime", opentime);
                        in.putExtra("starlines", startlines);
                        in.putExtra("closetime", closetime);
                        // The flag follows the single row's rule: "disable" once the open minute
                        // has passed.
                        if (currentTime.after(oppenTime)) {
                            in.putExtra("disable", "disable");
                        } else {
                            in.putExtra("disable", "enable");
                        }
                        in.putExtra("gamename", game);
                        startActivity(in);
                    } else {
                        Toast.makeText(MMAPPSGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                } catch (ParseException e) {
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // img55 uses the mode-dependent gate and sends game code "2" to cyclejodi.
        img55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    Date oppenTime = sdf.parse(opentime);
                    Date closeTime = sdf.parse(closetime);
                    Calendar theDate = Calendar.getInstance();
                    String theHour = String.valueOf(theDate.get(Calendar.HOUR_OF_DAY));
                    String theMinute = String.valueOf(theDate.get(Calendar.MINUTE));
                    Date currentTime = sdf.parse(theHour + ":" + theMinute);
                    // Outside mode "gali", only taps before the open time pass; in "gali" they
                    // pass until the close time.
                    if (currentTime.before(oppenTime) || currentTime.before(closeTime) && startlines.equals("gali")) {
                        Intent in = new Intent(MMAPPSGameStage.this, cyclejodi.class);
                        in.putExtra("game", "2");
                        in.putExtra("opentime", opentime);
                        in.putExtra("closetime", closetime);
                        in.putExtra("starlines", startlines);
                        if (currentTime.after(oppenTime)) {
                            in.putExtra("disable", "disable");
                        } else {
                            in.putExtra("disable", "enable");
                        }
                        in.putExtra("gamename", game);
                        startActivity(in);
                    } else {
                        Toast.makeText(MMAPPSGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                } catch (ParseException e) {
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // img33 uses the mode-dependent gate but sends game code "3", not "2", to digitbasedjodi.
        img33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    Date oppenTime = sdf.parse(opentime);
                    Date closeTime = sdf.parse(closetime);
                    Calendar theDate = Calendar.getInstance();
                    String theHour = String.valueOf(theDate.get(Calendar.HOUR_OF_DAY));
                    String theMinute = String.valueOf(theDate.get(Calendar.MINUTE));
                    Date currentTime = sdf.parse(theHour + ":" + theMinute);
                    // Same grouping as img7: before(open) || (before(close) && mode is "gali").
                    if (currentTime.before(oppenTime) || currentTime.before(closeTime) && startlines.equals("gali")) {
                        Intent in = new Intent(MMAPPSGameStage.this, digitbasedjodi.class);
                        in.putExtra("game", "3");
                        in.putExtra("opentime", opentime);
                        in.putExtra("starlines", startlines);
                        in.putExtra("closetime", closetime);
                        if (currentTime.after(oppenTime)) {
                            in.putExtra("disable", "disable");
                        } else {
                            in.putExtra("disable", "enable");
                        }
                        in.putExtra("gamename", game);
                        startActivity(in);
                    } else {
                        Toast.makeText(MMAPPSGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                } catch (ParseException e) {
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // img77 uses the mode-dependent gate and sends game code "1" to redjodi.
        img77.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    Date oppenTime = sdf.parse(opentime);
                    Date closeTime = sdf.parse(closetime);
                    Calendar theDate = Calendar.getInstance();
                    String theHour = String.valueOf(theDate.get(Calendar.HOUR_OF_DAY));
                    String theMinute = String.valueOf(theDate.get(Calendar.MINUTE));
                    Date currentTime = sdf.parse(theHour + ":" + theMinute);
                    if (currentTime.before(oppenTime) || currentTime.before(closeTime) && startlines.equals("gali")) {
                        Intent in = new Intent(MMAPPSGameStage.this, redjodi.class);
                        in.putExtra("game", "1");
                        in.putExtra("starlines", startlines);
                        in.putExtra("opentime", opentime);
                        in.putExtra("closetime", closetime);
                        // In mode "gali", a tap between the two times reaches this point with
                        // after(open) true, so the flag is "disable".
                        if (currentTime.after(oppenTime)) {
                            in.putExtra("disable", "disable");
                        } else {
                            in.putExtra("disable", "enable");
                        }
                        in.putExtra("gamename", game);
                        startActivity(in);
                    } else {
                        Toast.makeText(MMAPPSGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                } catch (ParseException e) {
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // img88 is gated on the open time alone, like img5 and img6, and sends game code "2" to
        // twodigitpana.
        img88.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    Date oppenTime = sdf.parse(opentime);
                    // The close time is parsed only so that a malformed value aborts the tap; its
                    // result is discarded.
                    sdf.parse(closetime);
                    Calendar theDate = Calendar.getInstance();
                    String theHour = String.valueOf(theDate.get(Calendar.HOUR_OF_DAY));
                    String theMinute = String.valueOf(theDate.get(Calendar.MINUTE));
                    Date currentTime = sdf.parse(theHour + ":" + theMinute);
                    // Only taps before the open minute pass, so the flag set below is always
                    // "enable".
                    if (currentTime.before(oppenTime)) {
                        Intent in = new Intent(MMAPPSGameStage.this, twodigitpana.class);
                        in.putExtra("game", "2");
                        in.putExtra("opentime", opentime);
                        in.putExtra("closetime", closetime);
                        in.putExtra("starlines", startlines);
                        if (currentTime.after(oppenTime)) {
                            in.putExtra("disable", "disable");
                        } else {
                            in.putExtra("disable", "enable");
                        }
                        in.putExtra("gamename", game);
                        startActivity(in);
                    } else {
                        Toast.makeText(MMAPPSGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                } catch (ParseException e) {
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // img44 uses the open-or-close gate and sends game code "3" to dpcommon.
        img44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    Date oppenTime = sdf.parse(opentime);
                    Date closeTime = sdf.parse(closetime);
                    Calendar theDate = Calendar.getInstance();
                    String theHour = String.valueOf(theDate.get(Calendar.HOUR_OF_DAY));
                    String theMinute = String.valueOf(theDate.get(Calendar.MINUTE));
                    Date currentTime = sdf.parse(theHour + ":" + theMinute);
                    // With open 10:30 and close 12:00, taps up to 11:59 pass in every mode and
                    // 12:00 onward shows the toast.
                    if (currentTime.before(oppenTime) || currentTime.before(closeTime)) {
                        Intent in = new Intent(MMAPPSGameStage.this, dpcommon.class);
                        in.putExtra("game", "3");
                        in.putExtra("opentime", opentime);
                        in.putExtra("starlines", startlines);
                        in.putExtra("closetime", closetime);
                        if (currentTime.after(oppenTime)) {
                            in.putExtra("disable", "disable");
                        } else {
                            in.putExtra("disable", "enable");
                        }
                        in.putExtra("gamename", game);
                        startActivity(in);
                    } else {
                        Toast.makeText(MMAPPSGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                } catch (ParseException e) {
                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
