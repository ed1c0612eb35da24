package com.brivivia.backend;

/**
 * Every endpoint of the backend stand-in, by area.
 */
class Routes {

    static void register() {
        AccountRoutes.register();
        GameRoutes.register();
        CommentRoutes.register();
        MineRoutes.register();
        HomeRoutes.register();
        ClassifyRoutes.register();
        GameDetailRoutes.register();
        UserCenterRoutes.register();
        DownloadRoutes.register();
        GiftRoutes.register();
    }
}
