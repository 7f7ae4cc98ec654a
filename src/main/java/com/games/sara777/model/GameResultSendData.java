package com.games.sara777.model;

import java.util.List;

/**
 * Request body for the bet scripts (game.php, games.php, games2.php): all bids of one list.
 */
public class GameResultSendData {
    private String token;
    private String mobile;
    private String subdomain;
    private String gamename;
    private String game;
    private String starline;
    private List<Bid> bids;

    public GameResultSendData(String token, String mobile, String subdomain, String gamename, String game, String starline, List<Bid> bids) {
        this.token = token;
        this.mobile = mobile;
        this.subdomain = subdomain;
        this.gamename = gamename;
        this.game = game;
        this.starline = starline;
        this.bids = bids;
    }

    /**
     * One bid: the number, its points and the draw ("OPEN", "CLOSE", or "" for jodi and sangam).
     */
    public static class Bid {
        private String number;
        private String points;
        private String session;

        public Bid(String number, String points, String session) {
            this.number = number;
            this.points = points;
            this.session = session;
        }
    }
}
